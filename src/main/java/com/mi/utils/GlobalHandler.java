/*
 * The one Handler on the main looper that every ad class posts its Tips codes to with
 * sendEmptyMessage. Each received code is logged through MyLog.
 */
package com.mi.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class GlobalHandler extends Handler {

    private static final String TAG = "---GlobalHandler";
    private static final GlobalHandler INSTANCE = new GlobalHandler();

    private GlobalHandler() {
        super(Looper.getMainLooper());
    }

    public static GlobalHandler getInstance() {
        return INSTANCE;
    }

    @Override
    public void handleMessage(Message msg) {
        MyLog.LogE(TAG, "Tips " + msg.what);
    }
}
