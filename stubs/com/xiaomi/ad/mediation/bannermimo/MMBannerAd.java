/*
 * Stand-in for the mediation ad SDK (not part of this project): a loaded banner, shown as a plain
 * labelled view in the banner container.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.MMAdConfig;

public class MMBannerAd {

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int errCode, String errMsg);
    }

    private final String posId;
    private final MMAdConfig config;
    private View view;

    MMBannerAd(String posId, MMAdConfig config) {
        this.posId = posId;
        this.config = config;
    }

    public void show(AdBannerActionListener listener) {
        if (config.container == null || config.activity == null) {
            listener.onAdRenderFail(-1, "没有横幅容器");
            return;
        }
        view = AdStandIn.adView(config.activity, "横幅广告 " + posId, listener::onAdClicked, listener::onAdDismissed);
        config.container.addView(view, new ViewGroup.LayoutParams(config.viewWidth * 3, config.viewHeight * 3));
        listener.onAdShow();
    }

    public void destroy() {
        AdStandIn.remove(view);
    }
}
