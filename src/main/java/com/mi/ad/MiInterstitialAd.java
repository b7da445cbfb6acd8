/*
 * Loads a full-screen interstitial ad and shows it as soon as it arrives, using one shared
 * instance. initAd must come first: it stores the activity, records the activity's requested
 * orientation and creates the loader. requestAd loads through one listener held in a field. A
 * non-null result is stored in mAd and showAd runs at once, and showAd's listener clears mAd again
 * when the ad is shown. Each stage posts an empty message with a code from 1020 to 1029 to
 * GlobalHandler.
 */
package com.mi.ad;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import androidx.lifecycle.MutableLiveData;

import com.mi.utils.GlobalHandler;
import com.mi.utils.MyLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

/**
 * 小米插屏广告
 */
public class MiInterstitialAd {

    private static final MiInterstitialAd INSTANCE = new MiInterstitialAd();
    private static String TAG = "---插屏";
    private Activity mActivity;
    private MMAdFullScreenInterstitial mInterstitialAd = null;

    /**
     * Captured once in initAd, so requestAd does not see an orientation requested after that.
     */
    private int screenOrientation;

    /**
     * Used only as a value holder through getValue and setValue; nothing in this class observes
     * it. LiveData's setValue must run on the main thread, so the callbacks that write it are
     * expected to arrive there.
     */
    private MutableLiveData<MMFullScreenInterstitialAd> mAd = new MutableLiveData<>();
    /**
     * Keeps the most recent load error, or the -100 error for an empty result. It is only written
     * in this class.
     */
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

    /**
     * The same listener instance serves every load.
     */
    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError error) {
            mAdError.setValue(error);
            MyLog.LogE(TAG, "广告请求失败" + error);
            GlobalHandler.getInstance().sendEmptyMessage(Tips.INTERSTITIAL_AD_REQUEST_ERROR);
        }

        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
            if (fullScreenInterstitialAd == null) {
                // A success callback with no ad is turned into an MMAdError with code -100 and
                // logged, and nothing is shown.
                mAdError.setValue(new MMAdError(-100));
                MyLog.LogE(TAG, "广告请求成功返回值为null" + mAdError.getValue().errorMessage);
            } else {
                mAd.setValue(fullScreenInterstitialAd);
                MyLog.LogE(TAG, "广告请求成功");
                GlobalHandler.getInstance().sendEmptyMessage(Tips.INTERSTITIAL_AD_REQUEST_SUCCEED);
                // Because showAd runs directly from here, every successful request is displayed
                // without a separate call.
                showAd();
            }
        }
    };

    public static MiInterstitialAd getInstance() {
        return INSTANCE;
    }

    public void initAd(Activity activity, String posID) {
        MyLog.LogE(TAG, "初始化");
        GlobalHandler.getInstance().sendEmptyMessage(Tips.INTERSTITIAL_AD_INIT);
        mActivity = activity;
        // getRequestedOrientation returns the orientation the activity asked for, such as
        // SCREEN_ORIENTATION_PORTRAIT, not the device's current rotation.
        screenOrientation = mActivity.getRequestedOrientation();
        mInterstitialAd = new MMAdFullScreenInterstitial(mActivity.getApplication(), posID);
        mInterstitialAd.onCreate();
    }

    public void requestAd() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        // A portrait request maps to ORIENTATION_VERTICAL. Any other value, including
        // unspecified or landscape, maps to ORIENTATION_HORIZONTAL.
        adConfig.interstitialOrientation = screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? MMAdConfig.Orientation.ORIENTATION_VERTICAL : MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        adConfig.setInsertActivity(mActivity);
        // The result reaches the shared listener. The 1021 message is posted only after load
        // returns.
        mInterstitialAd.load(adConfig, mFullScreenInterstitialAdListener);
        MyLog.LogE(TAG, "请求");
        GlobalHandler.getInstance().sendEmptyMessage(Tips.INTERSTITIAL_AD_REQUEST);
    }

    public void showAd() {
        // mAd must hold an ad at this point. In this class showAd is called only from the load
        // callback, right after mAd is set.
        mAd.getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {

            @Override
            public void onAdShown(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
                // Clearing mAd on show means a later onDestroy skips an ad that has already been
                // displayed.
                mAd.setValue(null);
                MyLog.LogE(TAG, "广告被曝光");
                GlobalHandler.getInstance().sendEmptyMessage(Tips.INTERSTITIAL_AD_SHOW);
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
                MyLog.LogE(TAG, "广告被点击");
                GlobalHandler.getInstance().sendEmptyMessage(Tips.INTERSTITIAL_AD_CLICKED);
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
                MyLog.LogE(TAG, "视频广告播放完成");
                GlobalHandler.getInstance().sendEmptyMessage(Tips.INTERSTITIAL_AD_VIDEO_COMPLETE);
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
                MyLog.LogE(TAG, "广告关闭");
                GlobalHandler.getInstance().sendEmptyMessage(Tips.INTERSTITIAL_AD_CLOSED);
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
                MyLog.LogE(TAG, "跳过广告");
                GlobalHandler.getInstance().sendEmptyMessage(Tips.INTERSTITIAL_AD_VIDEO_SKIPPED);
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd fullScreenInterstitialAd, int errCode, String errMsg) {
                MyLog.LogE(TAG, "广告曝光失败:" + errCode + "\n" + errMsg);
                GlobalHandler.getInstance().sendEmptyMessage(Tips.INTERSTITIAL_AD_RENDER_FAIL);
            }
        });
        // The ad is shown in the activity stored by initAd.
        mAd.getValue().showAd(mActivity);
    }

    public void onDestroy() {
        // Only an ad that was loaded but never shown is destroyed, because onAdShown sets mAd to
        // null.
        MMFullScreenInterstitialAd ad = mAd.getValue();
        if (ad != null) {
            ad.onDestroy();
        }
    }

}
