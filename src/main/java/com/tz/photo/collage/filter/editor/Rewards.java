/*
 * Loads and shows one rewarded ad at a time, kept in the static rewardedAd. loadRewardedAd fetches
 * an ad unless one is already held or the failure budget in counter_reward is spent.
 * showRewardedAd plays the held ad, clears it once shown, and starts a new load when the ad is
 * dismissed or fails to show. When the user earns the reward, the key passed as unlock is set to
 * false in the "MYPREFERENCE1" preferences, which StartActivity reads to decide whether its lock
 * overlay shows.
 */
package com.tz.photo.collage.filter.editor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class Rewards {
    private static String PrefString = "MYPREFERENCE1";
    public static RewardedAd rewardedAd;
    private static String tag = "RewardedAdsLocksCollage";
    static AdRequest adRequest;
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;
    /**
     * Counts the load failures still allowed. Each failure lowers it by one and a successful load
     * restores it to 3, so three failures in a row go 3, 2, 1, 0. From then on loadRewardedAd
     * returns at once, and within this class only onAdLoaded raises it again.
     */
    public static int counter_reward = 3;


    public static void loadRewardedAd(Context context) {
        // Only one ad is held; a call while an ad is ready does nothing.
        if (rewardedAd != null) {
            return;
        }

        if (counter_reward <= 0) {
            return;
        }

        PrefString = "MYPREFERENCE1";
        // The editor is kept in a static field because the reward listener in showRewardedAd
        // writes through it.
        sharedPreferences = context.getSharedPreferences(PrefString, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        adRequest = new AdRequest.Builder().build();
        RewardedAd.load(context, context.getString(R.string.AD_UNIT_ID_Reward), adRequest, new RewardedAdLoadCallback() {

            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                super.onAdLoaded(Rewards.rewardedAd);
                Rewards.rewardedAd = rewardedAd;
                counter_reward = 3;
                Log.d(tag, "Ad was loaded.");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                rewardedAd = null;
                if (counter_reward > 0) {
                    counter_reward--;
                }
                Log.d(tag, "Ad was failed.  " + loadAdError);
            }

        });

    }

    public static void showRewardedAd(Activity activity, String press, String unlock) {
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    // Cleared as soon as the ad is on screen, so a second call to showRewardedAd
                    // cannot replay it and shows the Retry toast instead.
                    rewardedAd = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    rewardedAd = null;
                    loadRewardedAd(activity);
                    Log.d(tag, "Ad was closed.");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    rewardedAd = null;
                    loadRewardedAd(activity);
                    Log.d(tag, "Ad was failed to show.");
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

            });
            rewardedAd.show(activity, new OnUserEarnedRewardListener() {

                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Writing false marks the feature unlocked under the given key; commit stores
                    // the value synchronously before the listener returns.
                    editor.putBoolean(unlock, false);
                    editor.commit();
                    // Only the "locked" key raises StartActivity.photoUnlocked, which its onResume
                    // consumes to hide the overlay and open the collage maker.
                    if (unlock.equals("locked")) {
                        StartActivity.photoUnlocked = true;
                    }

                }
            });
        } else {
            // With no ad held, whether one is still loading or the retries are used up, the user
            // only sees this toast.
            Toast.makeText(activity, "Retry", Toast.LENGTH_SHORT).show();
        }
    }


}
