/*
 * Small helpers for the ad overlays and screens: inflating a layout for an activity, finding the
 * activity's content view that overlays are added to, reading the current language as "zh-CN",
 * and picking a random delay for MyTimer.
 */
package com.mi.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

public class ActivityUtil {

    public static View getLayoutView(Activity activity, int layoutId) {
        return LayoutInflater.from(activity).inflate(layoutId, null);
    }

    public static ViewGroup getRootView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    // 当前语言，例如 "zh-CN"
    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    // [min, max] 之间的随机数
    public static long getRandomLong(long min, long max) {
        return min + (long) (Math.random() * (max - min + 1));
    }
}
