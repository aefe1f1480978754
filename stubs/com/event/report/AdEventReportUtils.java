// Stand-in for the ad event reporter: one log line an event, where the real one sends it to a server.
package com.event.report;

import android.util.Log;

public class AdEventReportUtils {

    private static void report(String event, String adId, String adFrom) {
        Log.i("AdEventReport", event + " adId=" + adId + " adFrom=" + adFrom);
    }

    public static void requestStartNativeAd(String adId, String adFrom) {
        report("requestStartNativeAd", adId, adFrom);
    }

    public static void requestSuccessNativeAd(String adId, String adFrom) {
        report("requestSuccessNativeAd", adId, adFrom);
    }

    public static void requestFailNativeAd(String adId, String adFrom, String msg) {
        report("requestFailNativeAd", adId, adFrom + " msg=" + msg);
    }

    public static void adExposedNativeAd(String adId, String adFrom) {
        report("adExposedNativeAd", adId, adFrom);
    }

    public static void adClickNativeAd(String adId, String adFrom) {
        report("adClickNativeAd", adId, adFrom);
    }
}
