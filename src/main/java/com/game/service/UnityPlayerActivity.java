/*
 * Stand-in for the Unity player activity: the Unity engine is not part of this project, so the
 * screen shows a plain placeholder for the game, with one button per ad request that the game
 * would make through HandlerManager, and a MyTimer that refreshes the banner. Its joins with the
 * shell are real: the ads are initialised on create and released on destroy, analytics follows
 * resume and pause, and Back asks the game center whether to exit.
 */
package com.game.service;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mi.ad.MiBannerAd;
import com.mi.ad.MiInterstitialAd;
import com.mi.ad.MiRenderingAd;
import com.mi.ad.MiRewardVideoAd;
import com.mi.ad.MiTemplateAd;
import com.mi.ad.Tips;
import com.mi.ad2.MiRenderingAd2;
import com.mi.ad2.MiRenderingAd3;
import com.mi.ad2.MiRenderingAd4;
import com.mi.ad2.MiRenderingAd5;
import com.mi.ad2.MiRenderingAd6;
import com.mi.sdk.SDKIntegrationMi;
import com.mi.um.UM;
import com.mi.utils.MyTimer;

public class UnityPlayerActivity extends Activity {

    private static final int[] REQUESTS = {Tips.BANNER_AD_REQUEST, Tips.INTERSTITIAL_AD_REQUEST,
            Tips.REWARD_VIDEO_AD_REQUEST, Tips.TEMPLATE_AD_REQUEST, Tips.RENDERING_AD_REQUEST,
            Tips.RENDERING_AD2_REQUEST, Tips.RENDERING_AD3_REQUEST, Tips.RENDERING_AD4_REQUEST,
            Tips.RENDERING_AD5_REQUEST, Tips.RENDERING_AD6_REQUEST};
    private static final String[] NAMES = {"横幅", "插屏", "激励视频", "模板", "自渲染1", "自渲染2",
            "自渲染3", "自渲染4", "自渲染5", "自渲染6"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout game = new LinearLayout(this);
        game.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Unity 游戏画面（占位）");
        game.addView(title);
        for (int i = 0; i < REQUESTS.length; i++) {
            final int what = REQUESTS[i];
            Button button = new Button(this);
            button.setText(NAMES[i]);
            button.setOnClickListener(v -> HandlerManager.getInstance().requestOneHandler(what));
            game.addView(button);
        }
        setContentView(game);

        MiBannerAd.getInstance().initAd(this, "YOUR_BANNER_AD_ID");
        MiInterstitialAd.getInstance().initAd(this, "YOUR_INTERSTITIAL_AD_ID");
        MiRewardVideoAd.getInstance().initAd(this, "YOUR_REWARD_VIDEO_AD_ID");
        MiTemplateAd.getInstance().initAd(this, "YOUR_TEMPLATE_AD_ID");
        MiRenderingAd.getInstance().initAd(this, "YOUR_RENDERING_AD_ID");
        MiRenderingAd2.getInstance().initAd(this, "YOUR_RENDERING_AD2_ID");
        MiRenderingAd3.getInstance().initAd(this, "YOUR_RENDERING_AD3_ID");
        MiRenderingAd4.getInstance().initAd(this, "YOUR_RENDERING_AD4_ID");
        MiRenderingAd5.getInstance().initAd(this, "YOUR_RENDERING_AD5_ID");
        MiRenderingAd6.getInstance().initAd(this, "YOUR_RENDERING_AD6_ID");
        new MyTimer().schedule(30000, 60000, Tips.BANNER_AD_REQUEST);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UM.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UM.getInstance().onPause(this);
    }

    @Override
    public void onBackPressed() {
        SDKIntegrationMi.getInstance().exitGame(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MiBannerAd.getInstance().onDestroy();
        MiInterstitialAd.getInstance().onDestroy();
        MiRewardVideoAd.getInstance().onDestroy();
        MiTemplateAd.getInstance().onDestroy();
        MiRenderingAd.getInstance().onDestroy();
        MiRenderingAd2.getInstance().onDestroy();
        MiRenderingAd3.getInstance().onDestroy();
        MiRenderingAd4.getInstance().onDestroy();
        MiRenderingAd5.getInstance().onDestroy();
        MiRenderingAd6.getInstance().onDestroy();
    }
}
