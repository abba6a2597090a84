/*
 * Checks the change-password flow: the home menu reaches the screen, each bad input gets its own
 * toast, and a good change sends the user back to login with only the new password working.
 */
package com.ixvatro.xzauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.ixvatro.xzauto.comment.HomeMainActivity;
import com.ixvatro.xzauto.comment.LoginActivity;
import com.ixvatro.xzauto.me.MeSettingPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.ml.base.exception.MLHttpException;

public class PasswordTest extends AppTestBase {

    @Test
    public void passwordChecksThenChanges() throws Exception {
        login("13800000000", "123456");
        HomeMainActivity home = Robolectric.setupActivity(HomeMainActivity.class);
        // Menu item 2 opens the own-posts list (data 发表), and item 1 opens the password screen.
        shadowOf(home).clickMenuItem(2);
        assertEquals("发表", awaitStarted().getSerializableExtra("data"));
        shadowOf(home).clickMenuItem(1);
        assertEquals(MeSettingPasswordActivity.class.getName(), awaitStarted().getComponent().getClassName());
        MeSettingPasswordActivity screen = Robolectric.setupActivity(MeSettingPasswordActivity.class);
        // Each row holds old, new and confirm text plus the expected toast; only the last row has
        // a valid new pair, so its refusal comes from the Backend's check of the old password.
        String[][] cases = {{"", "", "", "请输入旧密码"}, {"123456", "", "", "请输入新密码"}, {"123456", "abcdef", "", "请输入确认密码"},
                {"123456", "abc", "abc", "密码不能小于6位"}, {"123456", "abcdef", "abcdeg", "两次密码输入不一致"}, {"000000", "abcdef", "abcdef", "旧密码错误"}};
        for (String[] fields : cases) {
            ((EditText) screen.findViewById(R.id.me_setting_password_et_old)).setText(fields[0]);
            ((EditText) screen.findViewById(R.id.me_setting_password_et_new)).setText(fields[1]);
            ((EditText) screen.findViewById(R.id.me_setting_password_et_confirm)).setText(fields[2]);
            click(screen.findViewById(R.id.me_setting_password_btn_confirm));
            awaitToast(fields[3]);
        }
        ((EditText) screen.findViewById(R.id.me_setting_password_et_old)).setText("123456");
        click(screen.findViewById(R.id.me_setting_password_btn_confirm));
        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // A successful change finishes both the password screen and the home screen beneath it.
        assertTrue(home.isFinishing());
        login("13800000000", "abcdef");
        try {
            // login is expected to throw MLHttpException carrying the Backend's 密码错误 message once
            // the password has changed.
            login("13800000000", "123456");
            throw new AssertionError("the old password still logs in");
        } catch (MLHttpException e) {
            assertEquals("密码错误", e.getMessage());
        }
    }
}
