/*
 * Null-safe string checks: null and "" count as empty, and two nulls compare equal.
 */
package cn.ml.base.utils;

import android.text.TextUtils;

public class MLStrUtil {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean compare(String a, String b) {
        return TextUtils.equals(a, b);
    }
}
