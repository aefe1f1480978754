// Stand-in for the MiMo ad SDK's native ad: it serves ads from a local inventory, a properties file
// (keys <adId>.title, .desc, .mark, .image) at the path in system property mimo.ads.
package com.miui.zeus.mimo.sdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Properties;

public class NativeAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private View adView;

    public interface NativeAdLoadListener {
        void onAdLoadSuccess(NativeAdData nativeAdData);

        void onAdLoadFailed(int errorCode, String msg);
    }

    public interface NativeAdInteractionListener {
        void onAdClick();

        void onAdShow();
    }

    // Answers on the main thread.
    public void load(final String adId, final NativeAdLoadListener listener) {
        final Properties ads = new Properties();
        String error = null;
        if (!MimoSdk.isInitialized()) {
            error = "sdk not initialized";
        } else {
            try (Reader in = new FileReader(System.getProperty("mimo.ads", "stubs/mimo-ads.properties"), StandardCharsets.UTF_8)) {
                ads.load(in);
                if (ads.stringPropertyNames().stream().noneMatch(key -> key.startsWith(adId + "."))) {
                    error = "no ad for id " + adId;
                }
            } catch (IOException e) {
                error = e.toString();
            }
        }
        final String failure = error;
        mainHandler.post(() -> {
            if (failure != null) {
                listener.onAdLoadFailed(-1, failure);
                return;
            }
            String image = ads.getProperty(adId + ".image");
            listener.onAdLoadSuccess(new NativeAdData(ads.getProperty(adId + ".title"), ads.getProperty(adId + ".desc"),
                    ads.getProperty(adId + ".mark"), image == null ? Collections.emptyList() : Collections.singletonList(image)));
        });
    }

    // A tap on the view is a click; the view shown is an impression.
    public void registerAdView(final View view, final NativeAdInteractionListener listener) {
        adView = view;
        view.setOnClickListener(v -> listener.onAdClick());
        mainHandler.post(() -> {
            if (view.isShown()) {
                listener.onAdShow();
            }
        });
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        if (adView != null) {
            adView.setOnClickListener(null);
            adView = null;
        }
    }
}
