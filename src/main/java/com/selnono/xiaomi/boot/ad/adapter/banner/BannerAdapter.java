package com.selnono.xiaomi.boot.ad.adapter.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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

public class BannerAdapter {

    private static final String TAG = "DiggingAdapter";

    private NativeAd mNativeAd;
    private NativeAdData mNativeAdData;

    private View convertView;

    public void load(
            final String adId,
            final String adFrom,
            final BannerLoadListener loadListener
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
            int showType,
            BannerShowListener showListener
    ) {

        if(activity == null || mNativeAd == null || mNativeAdData == null) return;
        bindView(activity, adId, adFrom, showType, showListener);
    }

    private void setContentView(Activity activity, int showType){
        //使用 DecorView 作为广告容器
        FrameLayout downFrameLayout = (FrameLayout)(activity.getWindow().getDecorView());

        int scresWidth = DensityTool.getScressWidth(activity);

        if(convertView == null) {
            convertView = View.inflate(activity, R.layout.aap_native_banner_ad_layout, null);
        }

        ViewGroup viewParent = (ViewGroup) convertView.getParent();
        if (viewParent != null) {
            viewParent.removeView(convertView);
        }

        switch (showType) {
            case BannerContent.SHOW_TYPE_ONE:

                int leftAndRight = (int) (scresWidth * 0.2f);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        DensityTool.dp2px(activity, 70.0f));
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                layoutParams.setMargins(leftAndRight, 0, leftAndRight, 0);
                downFrameLayout.addView(convertView, layoutParams);

                break;
            case BannerContent.SHOW_TYPE_TWO:

                int leftAndRight2 = (int) (scresWidth * 0.2f);
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        DensityTool.dp2px(activity, 70.0f));
                layoutParams2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                layoutParams2.setMargins(leftAndRight2, 0, leftAndRight2, 0);
                downFrameLayout.addView(convertView, layoutParams2);

                break;
        }

    }

    private void bindView(
            Activity activity,
            final String adId,
            final String adFrom,
            int showType,
            final BannerShowListener showListener
    ) {
        setContentView(activity, showType);

        NVNativeImageView icon = convertView.findViewById(R.id.iv_ad_subject);
        final ImageView adClose = convertView.findViewById(R.id.ad_close);
        final TextView adTextLabel = convertView.findViewById(R.id.iv_ad_label);
        final TextView title = convertView.findViewById(R.id.banner_title_text);
        final TextView desc = convertView.findViewById(R.id.banner_desc_text);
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
        }


        if (adTextLabel != null) {
            adTextLabel.setText(mNativeAdData.getAdMark());
        }

        if (title != null) {
            title.setText(mNativeAdData.getTitle());
        }

        if (desc != null) {
            desc.setText(mNativeAdData.getDesc());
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

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public NativeAdData getmNativeAdData() {
        return mNativeAdData;
    }

}
