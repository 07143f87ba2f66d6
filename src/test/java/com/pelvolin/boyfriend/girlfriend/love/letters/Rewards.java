package com.pelvolin.boyfriend.girlfriend.love.letters;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.lang.reflect.Field;

/** Makes the ad stand-in grant a reward: the app's next rewarded ad shows, rewards the user and closes. */
final class Rewards {

    static void grantNext() throws Exception {
        shadowOf(Looper.getMainLooper()).idle(); // the stand-in's "no fill" arrives first
        Field field = RewardLockAds.class.getDeclaredField("rewardedAd");
        field.setAccessible(true);
        field.set(SplashActivity.rewardAd, new RewardedAd() {
            private FullScreenContentCallback callback;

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
        });
    }
}
