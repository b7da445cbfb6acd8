/*
 * Stand-in for the mediation ad SDK (not part of this project): a loaded interstitial, shown as a
 * plain full-screen view, labelled with the orientation it was asked for, that "关闭" closes.
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.view.View;

import com.xiaomi.ad.mediation.AdStandIn;

public class MMFullScreenInterstitialAd {

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int errCode, String errMsg);
    }

    private final String posId;
    private final String orientation;
    private FullScreenInterstitialAdInteractionListener listener;
    private View view;

    MMFullScreenInterstitialAd(String posId, String orientation) {
        this.posId = posId;
        this.orientation = orientation;
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (activity == null) {
            listener.onAdRenderFail(this, -1, "没有界面");
            return;
        }
        view = AdStandIn.adView(activity, "插屏广告 " + posId + " " + orientation, () -> listener.onAdClicked(this),
                () -> listener.onAdClosed(this));
        AdStandIn.fullScreen(activity, view);
        listener.onAdShown(this);
    }

    public void onDestroy() {
        AdStandIn.remove(view);
    }
}
