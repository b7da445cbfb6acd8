/*
 * Stand-in for the mediation ad SDK (not part of this project): loads template ads.
 */
package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate {

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> ads);

        void onTemplateAdLoadError(MMAdError error);
    }

    private final String posId;

    public MMAdTemplate(Context context, String posId) {
        this.posId = posId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, TemplateAdListener listener) {
        AdStandIn.load(posId, () -> listener.onTemplateAdLoaded(
                Collections.singletonList(new MMTemplateAd(posId, config))), listener::onTemplateAdLoadError);
    }
}
