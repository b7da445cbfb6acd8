/*
 * Stand-in for the mediation ad SDK (not part of this project): loads full-screen interstitials.
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdFullScreenInterstitial {

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoadError(MMAdError error);

        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);
    }

    private final String posId;

    public MMAdFullScreenInterstitial(Context context, String posId) {
        this.posId = posId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        AdStandIn.load(posId, () -> listener.onFullScreenInterstitialAdLoaded(
                new MMFullScreenInterstitialAd(posId,
                config.interstitialOrientation == MMAdConfig.Orientation.ORIENTATION_VERTICAL ? "竖屏" : "横屏")), listener::onFullScreenInterstitialAdLoadError);
    }
}
