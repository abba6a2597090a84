/*
 * Reads the app's versionCode as a string.
 */
package cn.ml.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class MLDeviceUtils {

    public static String getVersionCode(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package isn't found this returns "0" instead of failing.
            return "0";
        }
    }
}
