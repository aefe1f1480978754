package com.selnono.xiaomi.boot.ad.adapter.banner;

public interface BannerLoadListener {

    // 广告加载失败 回调
    void onAdFailed();

    // 广告加载成功 回调
    void onAdReady();

}
