// Stand-in for the MiMo ad SDK's entry point: it remembers that init was called; NativeAd fails to load before that.
package com.miui.zeus.mimo.sdk;

import android.content.Context;

public class MimoSdk {

    private static volatile boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
