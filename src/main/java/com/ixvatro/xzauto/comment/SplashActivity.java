/*
 * Shows the splash screen and picks the next screen. With a cached user it replays the login
 * request; on success it saves the returned user and opens the home screen. With no cached user,
 * or when the error callback runs, it opens the login screen. Both outcomes go through the handler
 * as messages delayed by 2000 ms, so the splash stays at least that long, and onDestroy drops
 * pending messages so no screen starts after the splash is gone. loginMessage and saveLogin are
 * static and package-visible, so other screens in this package can reuse them.
 */
package com.ixvatro.xzauto.comment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.bc.base.APP;
import cn.bc.base.BaseActivity;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.MLAppDiskCache;
import cn.jpush.android.api.JPushInterface;
import cn.ml.base.utils.MLDeviceUtils;

import com.ixvatro.xzauto.model.CityData;
import com.ixvatro.xzauto.model.UserData;
import com.ixvatro.xzauto.service.CmService;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity {

    /**
     * Message codes for the handler; each one names the screen that is started before the splash
     * finishes itself.
     */
    private static final int LOGIN_ACTIVITY = 0x1;
    private static final int HOME_MAIN_ACTIVITY = 0x2;

    /**
     * Each branch starts its screen and then calls finish, so Back does not return to the splash.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == LOGIN_ACTIVITY) {
                startAct(SplashActivity.this, LoginActivity.class);
                finish();

            } else if (msg.what == HOME_MAIN_ACTIVITY) {
                startAct(SplashActivity.this, HomeMainActivity.class);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSystemBar(false);
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        // A null user makes no request and only schedules the login screen after the delay.
        final UserData userData = MLAppDiskCache.getUser();
        if (null != userData) {
            login(userData);
        } else {
            handler.sendEmptyMessageDelayed(LOGIN_ACTIVITY, 2000);
        }
    }

    private void login(final UserData userData) {
        // The first callback receives the response object, cast to UserData; the second callback
        // sends the user to the login screen instead.
        loadData(SplashActivity.this, loginMessage(getAty(), userData), (type, obj) -> {
            // The cached userData is passed along because the returned object is saved in its
            // place, and saveLogin copies the cached password into it.
            saveLogin(getAty(), (UserData) obj, userData);
            handler.sendEmptyMessageDelayed(HOME_MAIN_ACTIVITY, 2000);

        }, (type, obj) -> {
            handler.sendEmptyMessageDelayed(LOGIN_ACTIVITY, 2000);
        });
    }

    /**
     * The LOGIN request for the user's phone and password; the login screen sends the same.
     */
    static MLHttpRequestMessage loginMessage(Context aty, UserData userData) {
        Map<String, String> map = new HashMap<>();
        map.put("userName", userData.userPhone);
        map.put("userPwd", userData.pwd);
        // These values are fixed for every login; appVersion is the version code read from the
        // device.
        map.put("isCompany", "0");
        map.put("mobileInfo", "android");
        map.put("appVersion", MLDeviceUtils.getVersionCode(aty));
        map.put("platform", "1");

        // The response is parsed into UserData, and the request goes through the CmService
        // instance.
        return new MLHttpRequestMessage(MLHttpType.RequestType.LOGIN, map, UserData.class,
                CmService.getInstance());
    }

    /**
     * Keeps the logged-in user (with the password it logged in with), the city and the avatar, and
     * sets the push alias.
     */
    static void saveLogin(Context aty, UserData data, UserData userData) {
        // The city is kept twice: in APP memory and, as a CityData, in the disk cache.
        APP.setCityId(data.cityId);
        APP.setCityName(data.cityName);

        CityData cityData = new CityData();
        cityData.name = data.cityName;
        cityData.id = data.cityId;
        MLAppDiskCache.setCity(cityData);

        //把用户名密码保存下来
        data.pwd = userData.pwd;
        MLAppDiskCache.setUser(data);
        // Quotes and square brackets are stripped from interactionPic, so ["a.jpg"] becomes a.jpg,
        // and ["a","b"] becomes a,b.
        MLAppDiskCache.setAvatar(data.interactionPic.replace("\"", "").replace("[", "").replace("]", ""));
        // The push alias is the user's phone number; no callback is given.
        JPushInterface.setAlias(aty, data.userPhone, null);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending message, which cancels the delayed navigation if the
        // splash closes early.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
