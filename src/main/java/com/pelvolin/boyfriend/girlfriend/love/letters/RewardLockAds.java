/*
 * Loads, shows and rewards a single rewarded ad held in rewardedAd, and throttles reloads after
 * failures with the static counter_reward. loadRewardedAd decides whether and when to call
 * loadAds, whose callbacks store the ad or count a failure. showRewardedAd shows a held ad, drops
 * it on show, failure or dismissal, and starts a new load after dismissal. On reward it writes
 * unlock flags to the MYPREFERENCE preferences or flips static flags on other screens, chosen by
 * the text of actname. The editor used there is created in loadRewardedAd, so a load must have run
 * before any reward can be recorded.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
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

public class RewardLockAds {
    /*To fetch load Ads*/
    private RewardedAd rewardedAd;
    private String tag = "RewardedAdsLocks";
    AdRequest adRequest;
    private SharedPreferences sharedPreferences;
    private String PrefString = "MYPREFERENCE";
    private SharedPreferences.Editor editor;
    /**
     * Static, so the failure count is shared by every instance. At 5 or 4 a load starts at once,
     * at 1 to 3 it starts after a delay, and at 0 or below nothing is loaded.
     */
    public static int counter_reward = 5;
    /**
     * Set before a load starts, including the delayed one, and cleared by both load callbacks, so
     * requests never overlap.
     */
    boolean isAdLoading = false;

    public void loadRewardedAd(final Context activity) {
        // An ad that is already held is kept; nothing new loads until that ad is shown or dropped.
        if (rewardedAd != null) {
            return;
        }
        PrefString = "MYPREFERENCE";
        sharedPreferences = activity.getSharedPreferences(PrefString, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Worked trace: starting at 5, one failure gives 4 and the next load is still immediate.
        // Another failure gives 3 and the next load waits 10 s. Once failures bring it down to 0,
        // further calls load nothing.
        if (counter_reward >= 4) {
            if (!isAdLoading) {
                isAdLoading = true;
                loadAds(activity);
            }
        } else if ((counter_reward >= 1 && counter_reward <= 3)) {
            // Keeps repeated calls from queueing more than one delayed load or starting a load
            // while one is still running; the load callbacks clear it.
            if (!isAdLoading) {
                isAdLoading = true;
                // add a 10-second delay before loading ad
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadAds(activity);
                    }
                }, 10000);
            }
        }
    }

    void loadAds(final Context activity) {
        adRequest = new AdRequest.Builder().build();
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error.
                Log.d(tag, loadAdError.getMessage());
                Log.d(tag, "Ad was failed.");
                rewardedAd = null;
                isAdLoading = false;
                // Counts one failure toward the throttling applied in loadRewardedAd.
                counter_reward--;
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                rewardedAd = ad;
                isAdLoading = false;
                // A success resets the throttling, so the next reload starts immediately.
                counter_reward = 5;
                Log.d(tag, "Ad was loaded.");
            }

        };
        // The result arrives asynchronously through adLoadCallback, so the log line below runs
        // before either callback does.
        RewardedAd.load(activity, MyApplication.AD_UNIT_ID_REWARDS, adRequest, adLoadCallback);
        Log.e(tag, "loadrewarded called");
    }

    /*display unlock ads*/
    public void showRewardedAd(Activity activity, final String actname, String itemID, String keyPref) {

        // With no ad held, the else branch starts a load and asks the user to try again instead of
        // waiting for it.
        if (rewardedAd != null) {

            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.d(tag, "Ad was shown.");
                    // Don't forget to set the ad reference to null so you
                    // don't show the ad a second time.
                    rewardedAd = null;
                }

                // The failed ad is dropped, so the next show call loads a fresh one.
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    Log.d(tag, "Ad failed to show.");
                    rewardedAd = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    Log.d(tag, "Ad was dismissed.");
                    // Don't forget to set the ad reference to null so you
                    // don't show the ad a second time.
                    rewardedAd = null;
                    // Reuses the activity the ad was shown on to start loading the next ad.
                    loadRewardedAd(activity);
                }
            };
            rewardedAd.setFullScreenContentCallback(fullScreenContentCallback);
            rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Handle the reward.
                    MyApplication.eventAnalytics.trackEvent("New_Reward_Lock", "ads", actname + "_Displayed", true, false);


                    // This analytics event is tracked separately from the unlock below; a
                    // Personalised actname also falls into the first unlock branch.
                    if (actname.contains("Personalised")) {
                        MyApplication.eventAnalytics.trackEvent("New_Personalised_Greetings", "ads", String.valueOf(itemID + "1"), false, true);

                    }
                    // The branches are tested in order and only the first match runs, so an
                    // actname containing several keys is handled by the earliest one. This branch
                    // stores false under keyPref+itemID, written in the background with apply.
                    if (actname.contains("Name_poem") || actname.contains("Personalised") || actname.contains("bg")) {
                        editor.putBoolean(keyPref+itemID, false);
                        editor.apply();
                    } else if (actname.contains("lockimg")) {
                        // Acts only when the letter screen has set its static request flag. The
                        // flag is cleared so one reward grants one unlock, and commit writes the
                        // key synchronously before returning.
                        if (Display_Letters.rewardads_letter) {
                            Display_Letters.rewardads_letter = false;
                            Display_Letters.show_letter = true;
                            editor.putBoolean("letter_"+itemID, true);
                            editor.commit();
                        }
                    } else if (actname.contains("collection")) {
                        if (Display_Letters.rewardads_letter) {
                            Display_Letters.rewardads_letter = false;
                            Display_Letters.show_letter = true;
                            editor.putBoolean("collection_"+itemID, true);
                            editor.commit();
                        }
                    } else if (actname.contains("giflock")) {
                        if (GifViewActivity.rewardads_gif) {
                            GifViewActivity.rewardads_gif = false;
                            GifViewActivity.show_gif = true;
                        }
                    } else if (actname.contains("giffavlock")) {
                        if (GifFavoriteActivity.rewardads_gifF) {
                            GifFavoriteActivity.rewardads_gifF = false;
                            GifFavoriteActivity.show_gifF = true;
                        }
                    } else if (actname.equalsIgnoreCase("lovestory")) {
                        LoveStories_Input.showStory=true;
                    }
                }
            });
        } else {
            Log.d(tag, "Ad was null.");
            loadRewardedAd(activity);
            Toast.makeText(activity, activity.getString(R.string.tryagain), Toast.LENGTH_SHORT).show();
        }
    }
}
