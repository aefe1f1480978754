package com.selnono.xiaomi.boot.ad.adapter.digging;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.boot.faker.MainActivity;
import com.event.report.AdEventReportUtils;
import com.selnono.xiaomi.boot.R;
import com.selnono.xiaomi.boot.ad.utils.CommUtils;
import com.selnono.xiaomi.boot.ad.utils.DensityTool;
import com.selnono.xiaomi.boot.ad.utils.LogUtils;
import com.miui.zeus.mimo.sdk.NativeAd;
import com.miui.zeus.mimo.sdk.NativeAdData;
import com.xyz.network.task.TaskManager;
import com.xyz.network.task.Worker;

import java.util.List;

import org.trade.saturn.stark.nativead.api.NVNativeImageView;

public class DiggingAdapter {

    private static final String TAG = "DiggingAdapter";

    private NativeAd mNativeAd;
    private NativeAdData mNativeAdData;

    private View convertView;
    private FrameLayout downFrameLayout;

    public void load(
            final String adId,
            final String adFrom,
            final DiggingLoadListener loadListener
    ) {
        if(TextUtils.isEmpty(adId)) {
            if(loadListener != null) {
                loadListener.onAdFailed();
            }
            return;
        }

        TaskManager.getInstance().run(new Worker() {
            @Override
            public void work() {
                try {

                    mNativeAd = new NativeAd();
                    mNativeAd.load(adId, new NativeAd.NativeAdLoadListener() {
                        @Override
                        public void onAdLoadSuccess(NativeAdData nativeAdData) {
                            LogUtils.e(TAG, "onAdLoadSuccess");
                            if(nativeAdData != null) {
                                mNativeAdData = nativeAdData;
                                if(loadListener != null) {
                                    loadListener.onAdReady();
                                }
                            }

                            AdEventReportUtils.requestSuccessNativeAd(adId, adFrom);
                        }

                        @Override
                        public void onAdLoadFailed(int errorCode, String msg) {
                            LogUtils.e(TAG, "onAdLoadFailed====" + errorCode + msg);

                            if(loadListener != null) {
                                loadListener.onAdFailed();
                            }

                            AdEventReportUtils.requestFailNativeAd(adId, adFrom, msg);
                        }
                    });

                    AdEventReportUtils.requestStartNativeAd(adId, adFrom);

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e(TAG, "onAdLoadFailed====");

                    if(loadListener != null) {
                        loadListener.onAdFailed();
                    }

                    AdEventReportUtils.requestFailNativeAd(adId, adFrom, "onAdLoadFailed new NativeAd");
                }

            }
        });
    }

    public void showAd(
            Activity activity,
            final String adId,
            final String adFrom,
            float mAlpha,
            int  showType,
            DiggingShowListener showListener
    ) {

        if(activity == null || mNativeAd == null || mNativeAdData == null) return;
        bindView(activity, adId, adFrom, mAlpha, showType, showListener);
    }

    private void setContentView(Activity activity, int showType, float mAlpha){
        //移除上一次的容器，新建容器并添加到 UnityPlayer 上
        if(downFrameLayout != null && downFrameLayout.getParent() != null) {
            ((ViewGroup) downFrameLayout.getParent()).removeView(downFrameLayout);
        }
        downFrameLayout = new FrameLayout(activity);
        ((MainActivity) activity).getUnityPlayer().addViewToPlayer(downFrameLayout, false);

        int scresHeight = DensityTool.getScresHeight(activity);
        int scresWidth = DensityTool.getScressWidth(activity);

        if(convertView == null) {
            if (mAlpha >= 1.0f) {
                convertView = View.inflate(activity, R.layout.aap_home_digging_new_ad_layout, null);
            } else {
                convertView = View.inflate(activity, R.layout.aap_home_digging_ad_layout, null);
            }
        }

        ViewGroup viewParent = (ViewGroup) convertView.getParent();
        if (viewParent != null) {
            viewParent.removeView(convertView);
        }

        switch (showType) {
            case DiggingContent.SHOW_TYPE_ONE:

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        (int) (scresWidth * 0.25f), (int) (scresHeight * 0.3f));
                layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
                layoutParams.setMargins(0, (int) (scresHeight * 0.15f), (int) (scresWidth * 0.05f), 0);
                downFrameLayout.addView(convertView, layoutParams);

                break;
            case DiggingContent.SHOW_TYPE_TWO:

                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(
                        (int) (scresWidth * 0.30f), (int) (scresHeight * 0.4f));
                layoutParams2.gravity = Gravity.CENTER;
                layoutParams2.setMargins(0, 0, 0, (int) (scresHeight * 0.15f));
                downFrameLayout.addView(convertView, layoutParams2);

                break;
            case DiggingContent.SHOW_TYPE_THREE:

                FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(
                        (int) (scresWidth * 0.25f), (int) (scresHeight * 0.2f));
                layoutParams3.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                layoutParams3.setMargins(0, 0, 0, (int) (scresHeight * 0.22f));
                downFrameLayout.addView(convertView, layoutParams3);

                break;
            case DiggingContent.SHOW_TYPE_FOUR:

                int leftAndRight = (int) (scresWidth * 0.2f);
                FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(
                        leftAndRight, (int) (scresHeight * 0.2f));
                layoutParams4.gravity = Gravity.CENTER;
                layoutParams4.setMargins(leftAndRight, (int) (scresHeight * 0.15f), 0, 0);
                downFrameLayout.addView(convertView, layoutParams4);

                break;
            case DiggingContent.SHOW_TYPE_FIVE:

                FrameLayout.LayoutParams layoutParams5 = new FrameLayout.LayoutParams(
                        (int) (scresWidth * 0.15f), (int) (scresHeight * 0.2f));
                layoutParams5.gravity = Gravity.CENTER;
                layoutParams5.setMargins((int) (scresWidth * 0.21f), (int) (scresHeight * 0.1f), 0, 0);
                downFrameLayout.addView(convertView, layoutParams5);

                break;
            case DiggingContent.SHOW_TYPE_SIX:

                FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(
                        (int) (scresWidth * 0.20f), (int) (scresHeight * 0.15f));
                layoutParams6.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                layoutParams6.setMargins(0, 0, (int) (scresWidth * 0.25f), (int) (scresHeight * 0.26f));
                downFrameLayout.addView(convertView, layoutParams6);

                break;
            case DiggingContent.SHOW_TYPE_SEVEN:

                FrameLayout.LayoutParams layoutParams7 = new FrameLayout.LayoutParams(
                        (int) (scresWidth * 0.15f), (int) (scresHeight * 0.15f));
                layoutParams7.gravity = Gravity.RIGHT | Gravity.TOP;
                layoutParams7.setMargins(0, 0, 0, 0);
                downFrameLayout.addView(convertView, layoutParams7);

                break;
        }

    }

    private void bindView(
            Activity activity,
            final String adId,
            final String adFrom,
            float mAlpha,
            int showType,
            final DiggingShowListener showListener
    ) {
        setContentView(activity, showType, mAlpha);

        NVNativeImageView icon = convertView.findViewById(R.id.iv_ad_subject);
        final ImageView adClose = convertView.findViewById(R.id.ad_close);
        final TextView adTextLabel = convertView.findViewById(R.id.iv_ad_label);
        View nativeContainer = convertView.findViewById(R.id.native_ad_container);

        if (adClose != null && !CommUtils.isRepeatClick()) {
            adClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtils.e(TAG, "adClose：关闭广告");
                    if(showListener != null) {
                        showListener.onAdClose();
                    }
                }
            });
        }
        adClose.setAlpha(mAlpha);

        if(icon != null) {
            List<String> iconUrlList = mNativeAdData.getImageList();
            if (iconUrlList != null && !iconUrlList.isEmpty()) {
                String iconUrl = iconUrlList.get(0);
                if (TextUtils.isEmpty(iconUrl)) {
                    icon.setImage("sssss", R.drawable.aap_ad_default);
                } else {
                    icon.setImage(iconUrl, R.drawable.aap_ad_default);
                }
            } else {
                icon.setImage("sssss", R.drawable.aap_ad_default);
            }

            icon.setAlpha(mAlpha);
        }

        if (adTextLabel != null) {
            adTextLabel.setText(mNativeAdData.getAdMark());
        }

        mNativeAd.registerAdView(nativeContainer == null ? convertView : nativeContainer, new NativeAd.NativeAdInteractionListener() {
            @Override
            public void onAdClick() {
                LogUtils.e(TAG, "onAdClick");
                if(showListener != null) {
                    showListener.onAdClick();
                }
                AdEventReportUtils.adClickNativeAd(adId, adFrom);
            }

            @Override
            public void onAdShow() {
                LogUtils.e(TAG, "onAdShow");
                if(showListener != null) {
                    showListener.onAdShow();
                }
                AdEventReportUtils.adExposedNativeAd(adId, adFrom);
            }
        });

    }

    public void destroy() {
        try {
            if(mNativeAd != null) {
                mNativeAd.destroy();
                mNativeAd = null;
            }

            if(mNativeAdData != null) {
                mNativeAdData = null;
            }

            if(convertView != null) {
                if(convertView.getParent() != null) {
                    ((ViewGroup) convertView.getParent()).removeView(convertView);
                    convertView = null;
                }
            }

            if(downFrameLayout != null && downFrameLayout.getParent() != null) {
                ((ViewGroup) downFrameLayout.getParent()).removeView(downFrameLayout);
                downFrameLayout = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public NativeAdData getmNativeAdData() {
        return mNativeAdData;
    }

}
