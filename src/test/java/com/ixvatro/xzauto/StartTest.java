/*
 * Starts the splash screen with or without a cached user and checks where it leads: a cached user
 * who logs in reaches home with user, city and push alias set, and anything else reaches login.
 */
package com.ixvatro.xzauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.bc.base.APP;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.MLAppDiskCache;
import cn.jpush.android.api.JPushInterface;
import cn.ml.base.exception.MLParserException;

import com.ixvatro.xzauto.comment.HomeMainActivity;
import com.ixvatro.xzauto.comment.LoginActivity;
import com.ixvatro.xzauto.comment.SplashActivity;
import com.ixvatro.xzauto.model.CityData;
import com.ixvatro.xzauto.model.UserData;
import com.ixvatro.xzauto.service.CmService;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestBase {

    /**
     * A null phone leaves the disk cache as the test found it, so the splash sees no user.
     */
    private String startWith(String phone, String pwd) {
        if (phone != null) {
            UserData cached = new UserData();
            cached.userPhone = phone;
            cached.pwd = pwd;
            MLAppDiskCache.setUser(cached);
        }
        Robolectric.buildActivity(SplashActivity.class).setup();
        return awaitStarted().getComponent().getClassName();
    }

    @Test
    public void cachedUserLogsInAndOpensHome() {
        assertEquals(HomeMainActivity.class.getName(), startWith("13800000000", "123456"));
        UserData user = MLAppDiskCache.getUser();
        assertEquals("1", user.userId);
        // The Backend's login reply leaves out pwd, so the cached password asserted here does not
        // come from that reply.
        assertEquals("123456", user.pwd);
        assertEquals("西安", MLAppDiskCache.getCity().name);
        assertEquals("1", APP.getCityId());
        // getAlias reads what the JPush class kept from setAlias during login.
        assertEquals("13800000000", JPushInterface.getAlias());
    }

    @Test
    public void noUserOpensLogin() {
        assertNull(MLAppDiskCache.getUser());
        assertEquals(LoginActivity.class.getName(), startWith(null, null));
    }

    @Test
    public void refusedLoginOpensLogin() {
        assertEquals(LoginActivity.class.getName(), startWith("13800000000", "wrong"));
        awaitToast("密码错误");
    }

    @Test(expected = MLParserException.class)
    public void aReplyThatDoesNotFitTheClassIsAParseError() throws Exception {
        // The Backend's reply for CITY is expected not to map onto CityData, so httpPost throws
        // MLParserException.
        CmService.getInstance().httpPost(new MLHttpRequestMessage(MLHttpType.RequestType.CITY, CityData.class, CmService.getInstance()));
    }
}
