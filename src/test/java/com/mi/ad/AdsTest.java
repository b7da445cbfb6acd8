/*
 * Robolectric checks of the ad layer as the game screen drives it. startedGame repeats the
 * launcher's set-up order, and posts steps the main looper until a Tips code is queued on
 * GlobalHandler. Most tests assert that a request ends in its show, reward or error code; the
 * others check overlays, orientation, the timer, back-to-exit and the portrait splash.
 */
package com.mi.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.main.R;
import com.game.service.HandlerManager;
import com.game.service.UnityPlayerActivity;
import com.mi.utils.GlobalHandler;
import com.mi.utils.MyTimer;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * MiAd and UM must be set up before UnityPlayerActivity is created, because its onCreate calls
     * every initAd and its onResume reports to analytics.
     */
    private Activity startedGame() {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        MiAd.getInstance().init(launcher, "id", "key");
        com.mi.um.UM.getInstance().activityInit(launcher);
        Activity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    /** Runs the main looper task by task until GlobalHandler holds the Tips code. */
    private static boolean posts(int code) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1000; i++) {
            // Checked before each task runs, because dispatching the message would remove it from
            // the queue and handleMessage only logs it.
            if (GlobalHandler.getInstance().hasMessages(code)) {
                return true;
            }
            // Stops with false once no task is due now and none is scheduled for later.
            if (looper.getNextScheduledTaskTime().equals(Duration.ZERO) && looper.isIdle()) {
                return false;
            }
            // Runs one task, moving the looper clock forward to a delayed task when needed, so
            // delayed callbacks arrive without real waiting. One request takes several steps: the
            // posted request, then the load callback, then the show message. The 1000 cap keeps a
            // self-reposting task from hanging the test.
            looper.runOneTask();
        }
        return false;
    }

    @Test
    public void requestedFeedAdShowsAndClosesAndAnalyticsFollowsGame() {
        Activity game = startedGame();
        assertEquals(UnityPlayerActivity.class.getName(), MobclickAgent.resumedPage);
        HandlerManager.getInstance().requestOneHandler(Tips.RENDERING_AD_REQUEST);
        shadowOf(Looper.getMainLooper()).idle();
        View ad = game.findViewById(R.id.rendering_ad_view_close);
        // The overlay is taken to be the close control's grandparent, so this breaks if the
        // rendering layout nests it differently.
        View overlay = (View) ad.getParent().getParent();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        ad.performClick();
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void eachAdRequestedFromGameScreenIsShown() {
        startedGame();
        int[][] requestAndShow = {{Tips.BANNER_AD_REQUEST, Tips.BANNER_AD_SHOW},
                {Tips.INTERSTITIAL_AD_REQUEST, Tips.INTERSTITIAL_AD_SHOW},
                {Tips.TEMPLATE_AD_REQUEST, Tips.TEMPLATE_AD_SHOW},
                {Tips.RENDERING_AD2_REQUEST, Tips.RENDERING_AD2_SHOW},
                {Tips.RENDERING_AD3_REQUEST, Tips.RENDERING_AD3_SHOW},
                {Tips.RENDERING_AD4_REQUEST, Tips.RENDERING_AD4_SHOW},
                {Tips.RENDERING_AD5_REQUEST, Tips.RENDERING_AD5_SHOW},
                {Tips.RENDERING_AD6_REQUEST, Tips.RENDERING_AD6_SHOW}};
        // Request and show codes must all differ, or a code still queued from an earlier pair
        // would satisfy a later check.
        for (int[] pair : requestAndShow) {
            HandlerManager.getInstance().requestOneHandler(pair[0]);
            assertTrue("show code " + pair[1], posts(pair[1]));
        }
    }

    @Test
    public void interstitialOnPortraitScreenIsAskedVertical() {
        Activity game = startedGame();
        game.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        MiInterstitialAd.getInstance().initAd(game, "id");
        MiInterstitialAd.getInstance().requestAd();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = game.findViewById(android.R.id.content);
        // The newest full-screen ad is the last child of the content view.
        ViewGroup ad = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertEquals("插屏广告 id 竖屏", ((TextView) ad.getChildAt(0)).getText().toString());
    }

    @Test
    public void rewardVideoWatchedToEndPostsReward() {
        startedGame();
        HandlerManager.getInstance().requestOneHandler(Tips.REWARD_VIDEO_AD_REQUEST);
        // posts advances through delayed tasks, so the reward that follows the video's end arrives
        // without real waiting.
        assertTrue(posts(Tips.REWARD_VIDEO_AD_REWARD));
    }

    @Test
    public void emptyPositionIdPostsRequestError() {
        Activity game = startedGame();
        // An empty position id makes the load fail on the main thread, and the test expects the
        // banner class to turn that failure into its request-error code.
        MiBannerAd.getInstance().initAd(game, "");
        MiBannerAd.getInstance().requestAd();
        assertTrue(posts(Tips.BANNER_AD_REQUEST_ERROR));
    }

    @Test
    public void timerRequestsAgainAfterReset() throws InterruptedException {
        startedGame();
        MyTimer timer = new MyTimer();
        // The timer fires on its own thread, so the test sleeps in real time. The reset straight
        // after schedule must still leave a firing that reaches GlobalHandler as the request code.
        timer.schedule(10, 20, Tips.INTERSTITIAL_AD_REQUEST);
        timer.reset(10, 20, Tips.INTERSTITIAL_AD_REQUEST);
        Thread.sleep(300);
        assertTrue(posts(Tips.INTERSTITIAL_AD_REQUEST));
    }

    @Test
    public void backOnGameScreenExitsOnlyWhenConfirmed() {
        Activity game = startedGame();
        game.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Declining first must leave the process alive; only the second, confirmed prompt kills
        // it, which ShadowProcess records.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        game.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void portraitSplashShowsAdThenOpensGame() {
        startedGame();
        MiSplashPortraitAd splash = Robolectric.buildActivity(MiSplashPortraitAd.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one ad view must be in the splash container before the two seconds of looper
        // time that open the game.
        assertEquals(1, ((android.view.ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(UnityPlayerActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
