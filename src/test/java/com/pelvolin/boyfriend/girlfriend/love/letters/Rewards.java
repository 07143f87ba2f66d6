package com.pelvolin.boyfriend.girlfriend.love.letters;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.lang.reflect.Field;

/** A rewarded video that the ad service filled, and that the user watches to the end. */
public class Rewards extends RewardedAd {
    FullScreenContentCallback callback;

    @Override
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        callback.onAdShowedFullScreenContent();
        listener.onUserEarnedReward(new RewardItem() {
        });
        callback.onAdDismissedFullScreenContent();
    }

    /** Lets the stand-in's "no fill" arrive, then gives SplashActivity.rewardAd a filled video. */
    public static void fill() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Field field = RewardLockAds.class.getDeclaredField("rewardedAd");
        field.setAccessible(true);
        field.set(SplashActivity.rewardAd, new Rewards());
    }
}
