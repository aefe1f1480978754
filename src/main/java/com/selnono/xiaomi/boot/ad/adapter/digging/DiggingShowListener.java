package com.selnono.xiaomi.boot.ad.adapter.digging;

public interface DiggingShowListener {

    // 广告点击 回调
    void onAdClick();

    // 广告点击关闭广告 回调
    void onAdClose();

    // 广告显示 回调
    void onAdShow();

}
