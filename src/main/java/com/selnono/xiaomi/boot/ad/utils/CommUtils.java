/*
 * Debounces calls across the process: isRepeatClick answers true within one second of the last
 * call it let through.
 */
package com.selnono.xiaomi.boot.ad.utils;

import android.os.SystemClock;

public class CommUtils {

    private static final long MIN_CLICK_INTERVAL = 1000;

    private static long lastClickTime;

    // 一秒内重复调用 返回 true
    public static synchronized boolean isRepeatClick() {
        long now = SystemClock.elapsedRealtime();
        // Zero means nothing has been let through yet. The bound is inclusive, so calls at 5000
        // and 6000 ms give false, then true.
        if (lastClickTime != 0 && now - lastClickTime <= MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

}
