/*
 * Converts dp to pixels rounded to nearest, e.g. 11 dp at density 1.5 gives 17.
 */
package cn.bc.utils;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
