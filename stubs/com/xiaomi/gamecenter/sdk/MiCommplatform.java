/*
 * Stand-in for the game-center SDK (not part of this project); no sign-in service is behind it.
 * miLogin answers on the main thread: once the user has agreed to the privacy terms for this app
 * (onUserAgreed) it succeeds with a new session id, before that it fails. miAppExit asks a plain
 * question: "退出" answers EXIT_CONFIRMED, "取消" EXIT_CANCELED.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.UUID;

public class MiCommplatform {
    public static final int LOGIN_SUCCEEDED = 0;
    public static final int LOGIN_FAILED = -102;
    public static final int EXIT_CONFIRMED = 10001;
    public static final int EXIT_CANCELED = 10000;

    private static final MiCommplatform INSTANCE = new MiCommplatform();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String agreedPackage;

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void onUserAgreed(Activity activity) {
        agreedPackage = activity.getPackageName();
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        boolean agreed = activity.getPackageName().equals(agreedPackage);
        main.post(() -> {
            if (agreed) {
                listener.finishLoginProcess(LOGIN_SUCCEEDED, new MiAccountInfo(UUID.randomUUID().toString()));
            } else {
                listener.finishLoginProcess(LOGIN_FAILED, null);
            }
        });
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (d, w) -> listener.onExit(EXIT_CONFIRMED))
                .setNegativeButton("取消", (d, w) -> listener.onExit(EXIT_CANCELED))
                .setCancelable(false)
                .show();
    }
}
