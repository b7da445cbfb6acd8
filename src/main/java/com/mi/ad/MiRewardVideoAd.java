/*
 * Loads a rewarded video ad and plays it as soon as it arrives, using one shared instance. initAd
 * stores the activity and creates the loader. requestAd loads through a listener kept in a field,
 * and a non-null ad is stored in mAd and shown at once. mAd is cleared again when the ad is shown.
 * Each event, including the reward itself, posts an empty message with a code from 1040 to 1050 to
 * GlobalHandler.
 */
package com.mi.ad;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.mi.utils.GlobalHandler;
import com.mi.utils.MyLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class MiRewardVideoAd {

    private static final MiRewardVideoAd INSTANCE = new MiRewardVideoAd();
    private static String TAG = "---激励视频";
    private Activity mActivity;
    private MMAdRewardVideo mAdRewardVideo = null;

    /**
     * Holds an ad only between its load and its show event. Like any LiveData setValue, writes
     * must happen on the main thread.
     */
    private MutableLiveData<MMRewardVideoAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

    /**
     * A single listener instance handles every load.
     */
    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoadError(MMAdError error) {
            mAdError.setValue(error);
            MyLog.LogE(TAG, "广告请求失败" + error);
            GlobalHandler.getInstance().sendEmptyMessage(Tips.REWARD_VIDEO_AD_REQUEST_ERROR);
        }

        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd rewardVideoAd) {
            if (rewardVideoAd != null) {
                MyLog.LogE(TAG, "广告请求成功");
                // The 1043 message is posted before the ad is stored and shown.
                GlobalHandler.getInstance().sendEmptyMessage(Tips.REWARD_VIDEO_AD_REQUEST_SUCCEED);
                mAd.setValue(rewardVideoAd);
                showAd();
            } else {
                // A success callback with a null ad becomes an MMAdError with code -100, and
                // nothing is shown.
                mAdError.setValue(new MMAdError(-100));
                MyLog.LogE(TAG, "广告请求成功返回值为null" + mAdError.getValue().errorMessage);
            }
        }
    };

    public static MiRewardVideoAd getInstance() {
        return INSTANCE;
    }

    public void initAd(Activity activity, String posID) {
        MyLog.LogE(TAG, "初始化");
        GlobalHandler.getInstance().sendEmptyMessage(Tips.REWARD_VIDEO_AD_INIT);
        mActivity = activity;
        mAdRewardVideo = new MMAdRewardVideo(mActivity.getApplication(), posID);
        mAdRewardVideo.onCreate();
    }

    public void requestAd() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        // The activity comes from initAd, so initAd must have run first or mActivity is still
        // null.
        adConfig.setRewardVideoActivity(mActivity);
        mAdRewardVideo.load(adConfig, mRewardVideoAdListener);
        MyLog.LogE(TAG, "请求");
        GlobalHandler.getInstance().sendEmptyMessage(Tips.REWARD_VIDEO_AD_REQUEST);
    }

    public void showAd() {
        mAd.getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd rewardVideoAd) {
                // Clearing mAd here stops onDestroy from reaching an ad that has already been
                // shown.
                mAd.setValue(null);
                MyLog.LogE(TAG, "广告曝光回调" + rewardVideoAd);
                GlobalHandler.getInstance().sendEmptyMessage(Tips.REWARD_VIDEO_AD_SHOW);
            }

            @Override
            public void onAdClicked(MMRewardVideoAd rewardVideoAd) {
                MyLog.LogE(TAG, "广告被点击");
                GlobalHandler.getInstance().sendEmptyMessage(Tips.REWARD_VIDEO_AD_CLICKED);
            }

            @Override
            public void onAdError(MMRewardVideoAd rewardVideoAd, MMAdError error) {
                MyLog.LogE(TAG, "广告展示错误" + error);
                GlobalHandler.getInstance().sendEmptyMessage(Tips.REWARD_VIDEO_AD_ERROR);
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd rewardVideoAd) {
                MyLog.LogE(TAG, "视频广告播放完成");
                GlobalHandler.getInstance().sendEmptyMessage(Tips.REWARD_VIDEO_AD_VIDEO_COMPLETE);
            }

            @Override
            public void onAdClosed(MMRewardVideoAd rewardVideoAd) {
                MyLog.LogE(TAG, "广告关闭");
                GlobalHandler.getInstance().sendEmptyMessage(Tips.REWARD_VIDEO_AD_CLOSED);
            }

            @Override
            public void onAdReward(MMRewardVideoAd rewardVideoAd, MMAdReward reward) {
                MyLog.LogE(TAG, "可以发放奖励");
                // 1049 is the only message sent for the reward itself. Completion sends 1047 and a
                // skip sends 1050, so these three events stay distinguishable.
                GlobalHandler.getInstance().sendEmptyMessage(Tips.REWARD_VIDEO_AD_REWARD);
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd rewardVideoAd) {
                MyLog.LogE(TAG, "跳过广告");
                GlobalHandler.getInstance().sendEmptyMessage(Tips.REWARD_VIDEO_AD_VIDEO_SKIPPED);
            }
        });
        // Playback starts in the activity stored by initAd.
        mAd.getValue().showAd(mActivity);
    }

    public void onDestroy() {
        // Destroys only an ad that was loaded but not yet shown, since onAdShown has already set
        // mAd to null for a shown one.
        MMRewardVideoAd ad = mAd.getValue();
        if (ad != null) {
            ad.destroy();
        }
    }

}
