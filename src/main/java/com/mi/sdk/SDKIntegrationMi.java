/*
 * Wraps the MiCommplatform game SDK behind one app-wide singleton. consentPrivacy reports the
 * user's agreement, MyMiLogin runs the SDK login and routes each result code, and exitGame runs
 * the SDK's exit flow. On success the login screen hands over to MiSplashLandscapeAd and finishes
 * itself. On failure a toast is shown and the process ends two seconds later. Each method takes
 * the calling activity and keeps no state of its own.
 */
package com.mi.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.mi.ad.MiSplashLandscapeAd;
import com.mi.utils.MyLog;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class SDKIntegrationMi {

    private static final String TAG = "---\u5c0f\u7c73\u8054\u8fd0";

    private static final SDKIntegrationMi INSTANCE = new SDKIntegrationMi();

    public static SDKIntegrationMi getInstance() {
        return INSTANCE;
    }

    // 隐私权限同意回调
    public void consentPrivacy(Activity activity) {
        MiCommplatform.getInstance().onUserAgreed(activity);
    }

    //  sdk登录
    public void MyMiLogin(Activity activity) {
        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                // Failures (-102 and any unlisted code) end the whole process. A cancel (-12) only
                // finishes this activity, and an in-progress report (-18006) leaves everything as
                // it is for the running attempt.
                switch (code) {
                    case 0:
                        // 登录成功
                        MyLog.LogE(TAG, "\u767b\u9646\u6210\u529f");
                        accountInfo.getSessionId();
                        Intent intent = new Intent(activity, MiSplashLandscapeAd.class);
                        activity.startActivity(intent);
                        activity.finish();
                        break;
                    case -102:
                        //  登录失败
                        MyLog.LogE(TAG, "\u767b\u9646\u5931\u8d25");
                        Toast.makeText(activity, "\u767b\u5f55\u5931\u8d25", Toast.LENGTH_SHORT).show();
                        // new Handler() binds to the current thread's looper, so this callback
                        // must arrive on a thread that has one. The 2000 ms delay lets the toast
                        // show before System.exit ends the process.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.finish();
                                System.exit(0);
                            }
                        }, 2000);
                        break;
                    case -12:
                        // 取消登录
                        MyLog.LogE(TAG, "\u53d6\u6d88\u767b\u5f55");
                        activity.finish();
                        break;
                    case -18006:
                        //  登录操作正在进行中
                        MyLog.LogE(TAG, "\u767b\u5f55\u64cd\u4f5c\u6b63\u5728\u8fdb\u884c\u4e2d");
                        break;
                    default:
                        //  登录失败
                        MyLog.LogE(TAG, "\u9ed8\u8ba4\u767b\u5f55\u5931\u8d25");
                        Toast.makeText(activity, "\u767b\u5f55\u5931\u8d25", Toast.LENGTH_SHORT).show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.finish();
                                System.exit(0);
                            }
                        }, 2000);
                        break;
                }
            }
        });
    }


    // 应用退出
    public void exitGame(final Activity mainActivity) {
        MiCommplatform.getInstance().miAppExit(mainActivity, new OnExitListner() {
            @Override
            public void onExit(int exitCode) {
                MyLog.LogE(exitCode + "");
                // 10001 表示确认退出
                if (exitCode == 10001) {
                    // Only exit code 10001 reaches this line; any other code returns and leaves
                    // the game running. Killing the process skips every remaining activity
                    // lifecycle callback.
                    android.os.Process.killProcess(android.os.Process.myPid());
                } else {
                    return;
                }
            }
        });
    }

}
