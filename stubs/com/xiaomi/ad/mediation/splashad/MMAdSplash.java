/*
 * Stand-in for the mediation ad SDK (not part of this project): a splash ad. Once loaded it shows
 * in the splash container and is dismissed after splashAdTimeOut ms; "关闭" skips it first.
 */
package com.xiaomi.ad.mediation.splashad;

import android.app.Activity;

import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdSplash {

    public interface SplashAdInteractionListener {
        void onAdSkip();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }

    private final Activity activity;
    private final String posId;
    private boolean ended;

    public MMAdSplash(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        AdStandIn.load(posId, () -> {
            config.container.addView(AdStandIn.adView(activity, "开屏广告 " + posId, listener::onAdClicked, () -> {
                ended = true;
                listener.onAdSkip();
            }));
            listener.onAdShow();
            AdStandIn.MAIN.postDelayed(() -> {
                if (!ended) {
                    ended = true;
                    listener.onAdDismissed();
                }
            }, config.splashAdTimeOut);
        }, listener::onError);
    }
}
