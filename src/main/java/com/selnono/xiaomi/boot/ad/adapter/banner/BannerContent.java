package com.selnono.xiaomi.boot.ad.adapter.banner;

public class BannerContent {

    // 上 自适应
    public static final int SHOW_TYPE_ONE = 1;
    // 下 自适应
    public static final int SHOW_TYPE_TWO = 2;

}
