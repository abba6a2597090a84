/*
 * Base for the Robolectric tests. Before each test it points the backend at the port in the
 * xzauto.server property, resets its data, and empties the default cookie store. The static
 * helpers drive the app from the test thread. await runs the main looper in 50 ms steps until a
 * condition holds or 10 s of real time pass, and awaitStarted and awaitToast build on it. login
 * sends the app's login request directly and caches the user and city, so a test can open screens
 * as a signed-in user.
 */
package com.ixvatro.xzauto;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.bc.base.APP;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.MLAppDiskCache;

import com.ixvatro.xzauto.model.CityData;
import com.ixvatro.xzauto.model.UserData;
import com.ixvatro.xzauto.service.CmService;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URI;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import xzauto.backend.Backend;

/**
 * Starts the stand-in backend at the server setting, fresh for each test, with no session.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void startBackend() throws Exception {
        Backend.start(URI.create(System.getProperty("xzauto.server")).getPort());
        // Reset comes after start, so data an earlier test changed, such as counts or
        // registrations, is gone.
        Backend.reset();
        // Cookies can be cleared only when a default handler exists; it is cast to CookieManager,
        // so another handler type would throw here.
        if (CookieHandler.getDefault() != null) {
            ((CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
        }
    }

    /** Runs the main looper, its clock moving on, until condition holds. */
    public static void await(BooleanSupplier condition) {
        // The 10 s limit is wall-clock time, while each step moves the looper clock 50 ms, so
        // delayed posts fall due long before the limit.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The short real sleep lets HTTP threads finish and post their results to the main
                // looper before the next idle.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Clicks view and lets the click's work run. */
    public static void click(View view) {
        view.performClick();
        // idle runs only work already due and does not move the clock, so delayed work needs
        // await.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the next activity the app starts. */
    public static Intent awaitStarted() {
        Intent[] started = new Intent[1];
        // The one-slot array lets the lambda keep the intent it polled. Each poll removes one
        // started intent from the queue, so successive calls return successive starts.
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    public static void awaitToast(String text) {
        // Only the latest toast is compared, so a toast with the same text left from an earlier
        // step satisfies the wait at once.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in as the app does and caches the user and city, as after a start. */
    public static UserData login(String phone, String pwd) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("userName", phone);
        map.put("userPwd", pwd);
        // The request goes through CmService with the LOGIN type and the same userName and userPwd
        // keys, and the reply is parsed as UserData.
        UserData user = (UserData) CmService.getInstance().httpPost(new MLHttpRequestMessage(MLHttpType.RequestType.LOGIN, map, UserData.class, CmService.getInstance()));
        // The reply has no password of its own, so the argument is stored and the cached user
        // matches what the login screen leaves.
        user.pwd = pwd;
        MLAppDiskCache.setUser(user);
        CityData city = new CityData();
        // The city comes from the login reply and goes into both MLAppDiskCache and APP, the two
        // places HomeTest checks after a city is picked.
        city.id = user.cityId;
        city.name = user.cityName;
        MLAppDiskCache.setCity(city);
        APP.setCityId(city.id);
        APP.setCityName(city.name);
        return user;
    }
}
