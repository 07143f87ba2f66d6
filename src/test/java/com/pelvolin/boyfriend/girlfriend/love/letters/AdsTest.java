/*
 * Checks two ad paths under Robolectric. The first resets Ads_Interstitial's private static timer
 * fields by reflection and starts MainActivity. It then expects the home screen's three ad views
 * to be hidden, with showbool turning true only after 30 seconds of looper time. The second taps a
 * rewarded lock three times and expects one try spent. It then expects a held ad that fails to
 * show to be dropped.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/** The ad stand-in never fills: the home screen's ad strip collapses, and the interstitial's window still opens. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * The fields are static, so callers pass null as the receiver; a renamed field makes
     * getDeclaredField throw, which fails the test.
     */
    private static Field interstitialField(String name) throws Exception {
        Field field = Ads_Interstitial.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Test
    public void theHomeScreenFallsBackAndArmsTheInterstitialWindow() throws Exception {
        // Ads_Interstitial is an object: its timer state outlives the main looper of earlier tests.
        interstitialField("startbool").setBoolean(null, false);
        interstitialField("timerPhase").setInt(null, 0);
        interstitialField("showbool").setBoolean(null, false);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs the tasks posted during setup, so the ad failure callbacks have hidden the views
        // before they are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, main.findViewById(R.id.shimmer).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.adsLayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fl_adplaceholder).getVisibility());

        assertFalse(interstitialField("showbool").getBoolean(null));
        // Advances the simulated clock by 30 seconds, running every delayed task that falls due in
        // that span.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertTrue(interstitialField("showbool").getBoolean(null));
    }

    @Test
    public void rewardedLoadsDoNotPileUpAndAnAdThatFailsToShowIsDropped() throws Exception {
        // taps while no ad is held start one load, so one "no fill" costs one try; the load the
        // application started answers first
        ShadowLooper.idleMainLooper();
        // counter_reward is static; it starts at 5 here and is put back to 5 at the end for later
        // tests.
        RewardLockAds.counter_reward = 5;
        RewardLockAds locks = new RewardLockAds();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (int i = 0; i < 3; i++) {
            locks.showRewardedAd(activity, "lockimg", "1", "");
        }
        ShadowLooper.idleMainLooper();
        assertEquals(4, RewardLockAds.counter_reward);

        Rewards.hold(locks, false);
        locks.showRewardedAd(activity, "lockimg", "1", "");
        Field held = RewardLockAds.class.getDeclaredField("rewardedAd");
        held.setAccessible(true);
        assertNull(held.get(locks));
        RewardLockAds.counter_reward = 5;
    }
}
