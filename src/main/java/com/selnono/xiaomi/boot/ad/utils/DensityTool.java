/*
 * Reads the context's display metrics: screen height and width in pixels, and dp2px, which
 * multiplies dp by density and rounds, so 70 dp at density 2.75 gives 192.5, rounded to 193 px.
 */
package com.selnono.xiaomi.boot.ad.utils;

import android.content.Context;

public class DensityTool {

    public static int getScresHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScressWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

}
