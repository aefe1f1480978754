package com.selnono.xiaomi.boot.ad.adapter.digging;

public class DiggingContent {

    // 右边 顶部
    public static final int SHOW_TYPE_ONE = 1;

    // 正中
    public static final int SHOW_TYPE_TWO = 2;

    // 正中 下
    public static final int SHOW_TYPE_THREE = 3;

    public static final int SHOW_TYPE_FOUR = 4;

    public static final int SHOW_TYPE_FIVE = 5;

    public static final int SHOW_TYPE_SIX = 6;

    // 右上角
    public static final int SHOW_TYPE_SEVEN = 7;

    public static final int SHOW_TYPE_EIGHT = 8;

    public static final int SHOW_TYPE_NINE = 9;

    public static final int SHOW_TYPE_TEN = 10;

}
