/*
 * Stand-in for the Umeng analytics SDK (not part of this project); nothing is sent anywhere.
 * It keeps what the app set up: preInit records the key and channel, init starts collection.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static String appKey;
    public static String channel;
    public static boolean preInited;
    public static boolean inited;

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        preInited = true;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        inited = true;
    }
}
