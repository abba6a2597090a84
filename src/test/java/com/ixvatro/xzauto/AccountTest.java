/*
 * Robolectric tests of the login, registration and user agreement screens against the backend that
 * AppTestBase starts. Each test drives an activity through its views, waits on toasts or started
 * intents, and then checks the screen or MLAppDiskCache. Registration reads the code the backend
 * recorded for a phone through Backend.sentCode, so the test can enter both a wrong code and the
 * right one. The agreement test also fetches the loaded URL itself to check the page's content.
 */
package com.ixvatro.xzauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import cn.bc.utils.MLAppDiskCache;

import com.ixvatro.xzauto.comment.HomeMainActivity;
import com.ixvatro.xzauto.comment.LoginActivity;
import com.ixvatro.xzauto.comment.RegisterActivity;
import com.ixvatro.xzauto.comment.UserAgreementActivity;
import com.ixvatro.xzauto.home.HomeSelectCityActivity;
import com.ixvatro.xzauto.model.CityData;

import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import xzauto.backend.Backend;

public class AccountTest extends AppTestBase {

    /**
     * Casts without checking, so id must name an EditText; setText takes effect at once, so the
     * next click reads the new text without a looper run.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void loginRefusesThenOpensHome() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // With both fields empty the phone prompt must come first, so the screen checks phone
        // before password.
        click(login.findViewById(R.id.login_btn_submit));
        awaitToast("请输入手机号");
        type(login, R.id.login_et_phone, "13800000000");
        click(login.findViewById(R.id.login_btn_submit));
        awaitToast("请输入密码");
        // A wrong password passes the local checks and is refused by the backend before the right
        // one is tried.
        type(login, R.id.login_et_password, "000000");
        click(login.findViewById(R.id.login_btn_submit));
        awaitToast("密码错误");
        type(login, R.id.login_et_password, "123456");
        click(login.findViewById(R.id.login_btn_submit));
        // awaitStarted consumes each started intent, so the later call sees only the register
        // screen.
        assertEquals(HomeMainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // The cached user carries the typed password, and the cached city is id 1, the city this
        // account has in the backend.
        assertEquals("123456", MLAppDiskCache.getUser().pwd);
        assertEquals("1", MLAppDiskCache.getCity().id);
        click(login.findViewById(R.id.login_tv_register));
        assertEquals(RegisterActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void registrationChecksThenRegisters() throws Exception {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        click(register.findViewById(R.id.register_tv_area));
        // The area field starts the city picker for a result; its intent is kept so that the
        // result can be delivered against it.
        Intent pick = shadowOf(register).getNextStartedActivityForResult().intent;
        HomeSelectCityActivity cities = Robolectric.buildActivity(HomeSelectCityActivity.class, pick).setup().get();
        ListView list = (ListView) cities.findViewById(R.id.list);
        await(() -> list.getAdapter() != null);
        // Position 1 of the picker's list is expected to be 咸阳, which the result extra confirms.
        list.performItemClick(null, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        Intent picked = shadowOf(cities).getResultIntent();
        assertEquals("咸阳", ((CityData) picked.getSerializableExtra("City")).name);
        // Robolectric does not pass results between activities on its own, so the picker's result
        // is handed to the register screen here.
        shadowOf(register).receiveResult(pick, Activity.RESULT_OK, picked);
        assertEquals("咸阳", text(register, R.id.register_tv_area));

        click(register.findViewById(R.id.register_tv_belong));
        // The belong field opens a list dialog, and item 1 fills the field with 汽车美容.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("汽车美容", text(register, R.id.register_tv_belong));

        type(register, R.id.register_et_phone, "13700000000");
        click(register.findViewById(R.id.register_btn_service));
        awaitToast("验证码已发送");
        type(register, R.id.register_et_password, "12345");
        type(register, R.id.register_et_confirm, "12345");
        // Enters a code that differs from the one sent: 111111 if the backend sent 000000,
        // otherwise 000000, so the final submit must fail on the code.
        type(register, R.id.register_et_auto, "000000".equals(Backend.sentCode("13700000000")) ? "111111" : "000000");
        type(register, R.id.register_et_address, "咸阳市渭城区");
        // Each row holds password, confirm and the expected toast. They follow the screen's check
        // order of length, match and agreement, so each row passes the earlier checks and fails
        // only its own.
        String[][] refusals = {{"12345", "12345", "密码不能小于6位"}, {"123456", "1234567", "两次密码输入不一致"}, {"123456", "123456", "请阅读并同意用户协议"}};
        for (String[] refusal : refusals) {
            type(register, R.id.register_et_password, refusal[0]);
            type(register, R.id.register_et_confirm, refusal[1]);
            click(register.findViewById(R.id.register_btn_submit));
            awaitToast(refusal[2]);
        }
        // With the agreement ticked, only the wrong code remains to be refused.
        click(register.findViewById(R.id.register_cb_agreement));
        click(register.findViewById(R.id.register_btn_submit));
        awaitToast("验证码错误");
        type(register, R.id.register_et_auto, Backend.sentCode("13700000000"));
        click(register.findViewById(R.id.register_btn_submit));
        awaitToast("注册成功");
        assertTrue(register.isFinishing());
        // Logging in with the new account shows that the backend stored the picked city 咸阳 under
        // id 2.
        assertEquals("2", login("13700000000", "123456").cityId);

        // The agreement link still starts UserAgreementActivity after the screen has finished.
        click(register.findViewById(R.id.register_tv_agreement));
        assertEquals(UserAgreementActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void agreementLoadsTheBackendPage() throws Exception {
        UserAgreementActivity agreement = Robolectric.setupActivity(UserAgreementActivity.class);
        String url = shadowOf((WebView) agreement.findViewById(R.id.wv_notice_detail)).getLastLoadedUrl();
        // The URL is the xzauto.server property followed by the agreement path, so the property
        // must end with a slash.
        assertEquals(System.getProperty("xzauto.server") + "lollipop/htmlparams/getHtmlParamsByCode?code=Code_RegistrationAgreement", url);
        // The \A delimiter makes next() return the whole response as one token, which must contain
        // 用户协议.
        assertTrue(new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next().contains("用户协议"));
    }
}
