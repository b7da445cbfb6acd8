/*
 * Stand-in for the mediation ad SDK (not part of this project): a loaded template ad, shown as a
 * plain labelled view in the template container that "关闭" dismisses.
 */
package com.xiaomi.ad.mediation.template;

import android.app.Activity;
import android.view.View;

import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMTemplateAd {

    public interface TemplateAdInteractionListener {
        void onAdLoaded();

        void onAdRenderFailed();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }

    private final String posId;
    private final MMAdConfig config;
    private View view;

    MMTemplateAd(String posId, MMAdConfig config) {
        this.posId = posId;
        this.config = config;
    }

    public void showAd(TemplateAdInteractionListener listener) {
        if (config.container == null || !(config.container.getContext() instanceof Activity)) {
            listener.onAdRenderFailed();
            return;
        }
        view = AdStandIn.adView((Activity) config.container.getContext(), "模板广告 " + posId,
                listener::onAdClicked, listener::onAdDismissed);
        config.container.addView(view);
        listener.onAdLoaded();
        listener.onAdShow();
    }

    public void destroy() {
        AdStandIn.remove(view);
    }
}
