/*
 * Stand-in for the mediation ad SDK (not part of this project): a loaded reward video, shown as a
 * plain full-screen view that "plays" for VIDEO_MS. Watched to its end it completes and rewards;
 * "关闭" before then skips it. Either way "关闭" closes it.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.view.View;

import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.MMAdError;

public class MMRewardVideoAd {

    public static final long VIDEO_MS = 15000;

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }

    private final String posId;
    private RewardVideoAdInteractionListener listener;
    private View view;
    private boolean complete;
    private final Runnable end = () -> {
        complete = true;
        listener.onAdVideoComplete(this);
        listener.onAdReward(this, new MMAdReward());
    };

    MMRewardVideoAd(String posId) {
        this.posId = posId;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (activity == null) {
            listener.onAdError(this, new MMAdError(-1, "没有界面"));
            return;
        }
        view = AdStandIn.adView(activity, "激励视频 " + posId, () -> listener.onAdClicked(this), () -> {
            AdStandIn.MAIN.removeCallbacks(end);
            if (!complete) {
                listener.onAdVideoSkipped(this);
            }
            listener.onAdClosed(this);
        });
        AdStandIn.fullScreen(activity, view);
        listener.onAdShown(this);
        AdStandIn.MAIN.postDelayed(end, VIDEO_MS);
    }

    public void destroy() {
        AdStandIn.MAIN.removeCallbacks(end);
        AdStandIn.remove(view);
    }
}
