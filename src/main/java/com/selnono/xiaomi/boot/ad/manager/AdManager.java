/*
 * Keeps one shared instance whose fakerAppOnCreate initialises the MiMo ad SDK with the given
 * Application; it holds no other state.
 */
package com.selnono.xiaomi.boot.ad.manager;

import android.app.Application;

import com.miui.zeus.mimo.sdk.MimoSdk;

public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void fakerAppOnCreate(Application application) {
        MimoSdk.init(application);
    }

}
