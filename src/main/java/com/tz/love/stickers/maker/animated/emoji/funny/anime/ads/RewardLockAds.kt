/*
 * Loads and shows a rewarded ad whose reward clears a flag in SharedPreferences. loadRewardedAd
 * remembers the preference file name in prefString and keeps at most one ad in mRewardedAd.
 * showRewardedAd shows that ad and, when the reward is earned, writes false under keyPref in that
 * file. A dismissal or show failure starts the next load, while a show request with no ad ready
 * only displays a toast. The retry counter lives in the companion object, so all instances share
 * it.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime.ads

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.widget.Toast
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.tz.love.stickers.maker.animated.emoji.funny.anime.MyApplication_Sticker
import com.tz.love.stickers.maker.animated.emoji.funny.anime.R

class RewardLockAds {
    private var adRequest: AdRequest? = null
    private var mRewardedAd: RewardedAd? = null
    private val tag = "RewardedAdsLocksSticker"
    private var sharedPreferences: SharedPreferences? = null
    private var prefString = "SP"

    fun loadRewardedAd(activity:Activity,prefValue: String) {
        // Stored before the early returns, so a later show writes to the most recently requested
        // file even when no new load happens.
        prefString = prefValue

        if (mRewardedAd != null) {
            return
        }

        // The budget is shared by every instance, so failures in one instance can stop loads in
        // all of them.
        if (counter_reward <= 0){
            return
        }

        sharedPreferences = activity.getSharedPreferences(prefValue, Context.MODE_PRIVATE)

        adRequest = AdRequest.Builder().build()
        RewardedAd.load(activity, MyApplication_Sticker.rewardedId, adRequest!!,
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    Log.d(tag, "Ad was loaded.")
                    mRewardedAd = ad
                    // Refills the shared budget to 3; each failure takes one, and only a success
                    // refills it.
                    counter_reward = 3
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(tag, adError.message)
                    mRewardedAd = null
                    if (counter_reward > 0){
                        counter_reward--
                    }
                }
            })
    }

    fun showRewardedAd(activity: Activity, keyPref: String?) {
        if (mRewardedAd != null) {
            mRewardedAd?.let { ad ->
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() {
                        Log.d(tag, "Ad was shown.")
                        // Cleared once shown so the guard in loadRewardedAd does not block the
                        // reload started on dismissal.
                        mRewardedAd = null
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.d(tag, "Ad failed to show.")
                        mRewardedAd = null
                        // prefString is the file name from the last load call, not one passed to
                        // this method.
                        loadRewardedAd(activity, prefString)
                    }

                    override fun onAdDismissedFullScreenContent() {
                        Log.d(tag, "Ad was dismissed.")
                        mRewardedAd = null
                        loadRewardedAd(activity, prefString)
                    }
                }
            }

            mRewardedAd?.show(activity) { item: RewardItem ->
                // Handle the reward.
                val sharedPreferences = activity.getSharedPreferences(prefString, Context.MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                // A null keyPref becomes the key "null" through toString.
                editor.putBoolean(keyPref.toString(), false)
                editor.apply()
            }
        } else {

            // No load is started here; a later ad depends on another loadRewardedAd call.
            Log.d(tag, "The rewarded ad wasn't ready yet.")
            Toast.makeText(activity, activity.getString(R.string.tryagain), Toast.LENGTH_SHORT).show()
        }
    }

    companion object{
        var counter_reward = 3
    }
}
