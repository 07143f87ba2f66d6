package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.lang.reflect.Field;

/**
 * Makes the ad stand-in fill one rewarded ad, watched to the end: the next showRewardedAd of the
 * app's loader (SplashActivity.rewardAd) shows it and grants the reward. Call it after the main
 * looper has delivered the stand-in's "no fill", which would otherwise clear the ad again.
 */
final class Rewards {

    static void fillOne() throws Exception {
        hold(SplashActivity.rewardAd, true);
    }

    /** Makes {@code locks} hold a filled rewarded ad that is watched to the end, or that fails to show. */
    static void hold(RewardLockAds locks, boolean shows) throws Exception {
        Field field = RewardLockAds.class.getDeclaredField("rewardedAd");
        field.setAccessible(true);
        field.set(locks, new RewardedAd() {
            private FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
                callback = fullScreenContentCallback;
            }

            @Override
            public void show(Activity activity, OnUserEarnedRewardListener listener) {
                if (!shows) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(0, "Not shown.", "test"));
                    return;
                }
                callback.onAdShowedFullScreenContent();
                listener.onUserEarnedReward(new RewardItem() {
                });
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
