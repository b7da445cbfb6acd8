/*
 * Stand-in for the mediation ad SDK (not part of this project): what its loaders and ads share.
 * A load answers on the main thread; it fails before the SDK has started or for an empty position
 * id. A shown ad is a plain labelled view: a tap on it is a click, its close control ends it.
 */
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.function.Consumer;

public class AdStandIn {
    public static final int ERROR_NOT_STARTED = -300;
    public static final int ERROR_NO_POSITION = -400;
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static boolean started;

    public static void load(String posId, Runnable loaded, Consumer<MMAdError> failed) {
        MAIN.post(() -> {
            if (!started) {
                failed.accept(new MMAdError(ERROR_NOT_STARTED, "广告SDK未初始化"));
            } else if (TextUtils.isEmpty(posId)) {
                failed.accept(new MMAdError(ERROR_NO_POSITION, "广告位ID为空"));
            } else {
                loaded.run();
            }
        });
    }

    /** The ad: its label fills the view, a tap calls onClick, and "关闭" (if onClose is given) removes it. */
    public static FrameLayout adView(Activity activity, String label, Runnable onClick, Runnable onClose) {
        FrameLayout ad = new FrameLayout(activity);
        ad.setBackgroundColor(Color.rgb(255, 105, 0));
        TextView text = new TextView(activity);
        text.setText(label);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(v -> onClick.run());
        ad.addView(text, new FrameLayout.LayoutParams(-1, -1));
        if (onClose != null) {
            TextView close = new TextView(activity);
            close.setText("关闭");
            close.setTextColor(Color.BLACK);
            close.setBackgroundColor(Color.WHITE);
            close.setOnClickListener(v -> {
                remove(ad);
                onClose.run();
            });
            ad.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        return ad;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Shows the ad over the whole activity. */
    public static void fullScreen(Activity activity, View ad) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(ad, new FrameLayout.LayoutParams(-1, -1));
    }
}
