// Stand-in for the MiMo ad SDK's native ad data: one ad of the inventory that NativeAd reads.
package com.miui.zeus.mimo.sdk;

import java.util.List;

public class NativeAdData {

    private final String title;
    private final String desc;
    private final String adMark;
    private final List<String> imageList;

    NativeAdData(String title, String desc, String adMark, List<String> imageList) {
        this.title = title;
        this.desc = desc;
        this.adMark = adMark;
        this.imageList = imageList;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getAdMark() {
        return adMark;
    }

    public List<String> getImageList() {
        return imageList;
    }
}
