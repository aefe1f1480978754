package com.selnono.xiaomi.boot;

import com.android.boot.faker.InvokeApp;
import com.selnono.xiaomi.boot.ad.manager.AdManager;

public class FakerApp extends InvokeApp {

    public static boolean isShowBanner = true;

    @Override
    public void onCreate() {
        super.onCreate();
        AdManager.getInstance().fakerAppOnCreate(this);
    }

}
