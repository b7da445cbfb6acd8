/*
 * Stand-in for the mediation ad SDK (not part of this project): a loaded feed ad that the app draws
 * itself. Its one image is a plain orange picture of the requested size, saved in the app's cache,
 * so its URL is a local file. registerView reports the showing and turns taps on the given views
 * into clicks.
 */
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MMFeedAd {

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);
    }

    public static class MMAdImage {
        private final String url;

        MMAdImage(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    private final String posId;
    private final List<MMAdImage> images = new ArrayList<>();
    private List<View> registered = new ArrayList<>();

    MMFeedAd(Context context, String posId, MMAdConfig config) {
        this.posId = posId;
        File file = new File(context.getCacheDir(), "feed_ad_" + posId.hashCode() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(config.imageWidth, 1), Math.max(config.imageHeight, 1),
                Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(255, 105, 0));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            images.add(new MMAdImage(file.getAbsolutePath()));
        } catch (IOException e) {
            // no image: the ad is shown with text only
        }
    }

    public String getTitle() {
        return "信息流广告";
    }

    public String getDescription() {
        return "广告位 " + posId;
    }

    public String getCTAText() {
        return "查看详情";
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public List<MMAdImage> getImageList() {
        return images;
    }

    public void registerView(Context context, ViewGroup container, View adView, List<View> clickViews,
                             List<View> ctaViews, FrameLayout.LayoutParams closeParams,
                             FeedAdInteractionListener listener, Object videoListener) {
        if (container == null || adView == null) {
            listener.onAdError(this, new MMAdError(-1, "没有广告视图"));
            return;
        }
        registered = new ArrayList<>();
        if (clickViews != null) {
            registered.addAll(clickViews);
        }
        if (ctaViews != null) {
            registered.addAll(ctaViews);
        }
        for (View view : registered) {
            view.setOnClickListener(v -> listener.onAdClicked(this));
        }
        listener.onAdShown(this);
    }

    public void destroy() {
        for (View view : registered) {
            view.setOnClickListener(null);
        }
        registered.clear();
    }
}
