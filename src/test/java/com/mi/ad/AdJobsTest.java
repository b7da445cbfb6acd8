package com.mi.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.game.main.R;
import com.game.service.HandlerManager;
import com.game.service.UnityPlayerActivity;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {

    private Activity startedGame() {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        MiAd.getInstance().init(launcher, "id", "key");
        UM_init(launcher);
        Activity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    private static void UM_init(Activity activity) {
        com.mi.um.UM.getInstance().activityInit(activity);
    }

    @Test
    public void requestedFeedAdShowsAndClosesAndAnalyticsFollowsGame() {
        Activity game = startedGame();
        assertEquals(UnityPlayerActivity.class.getName(), MobclickAgent.resumedPage);
        HandlerManager.getInstance().requestOneHandler(Tips.RENDERING_AD_REQUEST);
        shadowOf(Looper.getMainLooper()).idle();
        View ad = game.findViewById(R.id.rendering_ad_view_close);
        View overlay = (View) ad.getParent().getParent();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        ad.performClick();
        assertEquals(View.GONE, overlay.getVisibility());
    }
}
