/*
 * Stores and reads a single privacy-consent flag in the private SharedPreferences file "MyPrefs".
 * Its static methods use the activity only as a context.
 */
package com.mi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

// 存储用户是否同意隐私协议的工具
public class PrivacyUtil {
    private static final String SHARED_PREFERENCE_NAME = "MyPrefs";
    private static final String KEY_PRIVACY_POLICY_AGREED = "privacyPolicyAgreed";

    // Check if privacy policy has been agreed to
    public static boolean isPrivacyPolicyAgreed(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Returns false until setPrivacyPolicyAgreed has stored a value, so a fresh install counts
        // as not agreed.
        return preferences.getBoolean(KEY_PRIVACY_POLICY_AGREED, false);  // default is false
    }

    // Save whether privacy policy has been agreed to
    public static void setPrivacyPolicyAgreed(boolean isAgreed, Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_PRIVACY_POLICY_AGREED, isAgreed);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after this sees the new value.
        editor.apply();  // or editor.commit(); for synchronous commit
    }
}
