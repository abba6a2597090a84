/*
 * Start command run as a test. When start.phone is set, it caches a UserData holding that phone
 * and start.pwd before the splash runs, so the splash sees a saved user. It then builds whichever
 * activity the splash starts, with the splash's intent. It lets the main looper and background
 * work run for a while, lays the window out at 480 by 800, prints the visible texts, and draws the
 * window into a bitmap. Output goes to stdout and to a path relative to the working directory.
 */
package com.ixvatro.xzauto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bc.utils.MLAppDiskCache;

import com.ixvatro.xzauto.comment.SplashActivity;
import com.ixvatro.xzauto.model.UserData;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): the backend, then the launcher as a user starts it, with the
 * user given by -Dstart.phone and -Dstart.pwd cached or none. Prints the screen it reaches and
 * saves it to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        if (System.getProperty("start.phone") != null) {
            UserData cached = new UserData();
            cached.userPhone = System.getProperty("start.phone");
            cached.pwd = System.getProperty("start.pwd");
            MLAppDiskCache.setUser(cached);
        }
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = awaitStarted();
        // The next screen is built from the class named in the splash's intent and with that
        // intent, so it gets the same extras as in the app.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Twenty rounds of 100 ms looper time and 50 ms real sleep give delayed posts about 2 s of
        // clock time, and network threads real time to post back.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        View root = screen.getWindow().getDecorView();
        // Nothing lays this window out here, so it is measured and laid out at exactly 480x800
        // before it is drawn into the same-sized bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        System.out.println("Reached " + next.getComponent().getShortClassName() + ":");
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a missing target folder makes
        // FileOutputStream throw.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    /**
     * Walks the tree depth first. Every shown TextView, buttons and edit fields included, prints
     * its text, or its hint in brackets when the text is empty; a TextView with neither prints
     * nothing.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && (((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null)) {
            TextView text = (TextView) view;
            System.out.println("  " + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
