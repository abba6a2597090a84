package cn.ml.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToolsUtil {

    /**
     * Shows message and returns true when text is empty.
     */
    public static boolean checkNull(Context context, String text, String message) {
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }
}
