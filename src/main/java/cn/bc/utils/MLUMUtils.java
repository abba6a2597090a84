package cn.bc.utils;

import android.app.Activity;
import android.content.Intent;

import cn.bc.base.APP;

public class MLUMUtils {

    /**
     * Opens the system share sheet with the title, the content and the link on the app's server.
     */
    public static void share(Activity activity, String title, String content, String url, String image, boolean isImage) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + content + "\n" + APP.url(url));
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }
}
