/*
 * Loads, caches and shows one interstitial ad at a time, and limits how often it can appear.
 * loadInterstitialAds uses counter_inter to request now, after a delay, or not at all; loadsAd's
 * callbacks lower that count on failure and reset it on success. displayInterstitial shows the
 * cached ad only while showbool is set, and only the delayed run of changeAdBool, armed by
 * startRunnable, sets it. So startRunnable must run before any ad can show, and each dismissal
 * reloads and rearms the timer.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.ironsource.mediationsdk.IronSource

object Ads_Interstitial {
    private var timerPhase = 0
    private var startbool = false
    private var stopbool = false
    private var showbool = false
    /**
     * Load failure budget: it starts at 5, drops by one per failed load and returns to 5 on
     * success; at 0 or below, loadInterstitialAds requests nothing more.
     */
    var counter_inter = 5
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    /**
     * Milliseconds between arming the timer and allowing a show, which is 30 seconds.
     */
    private var interstitialTimer = 30000
    private lateinit var adRequest: AdRequest
    private var interstitial: InterstitialAd? = null
    var isAdLoading = false
    private val handler = Handler()

    fun adsOnResume(a: Activity?){
        IronSource.onResume(a)
    }

    fun adsOnPause(a: Activity?){
        IronSource.onPause(a)
    }

    fun loadInterstitialAds(a: Activity) {
        sharedPreferences = a.getSharedPreferences("SP", Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()
        if (interstitial != null) {
            return
        }
        // Example: from 5, one failure leaves 4 and the next call still loads at once; a second
        // failure leaves 3, so later calls wait 10 seconds; after five failures the count is 0 and
        // neither branch loads.
        if (counter_inter >= 4) {
            loadsAd(a)
        } else {
            if (counter_inter in 1..3) {
                // isAdLoading stops repeated calls from queuing more than one delayed retry at a
                // time.
                if (!isAdLoading){
                    isAdLoading = true
                    // Retry later while previous loads have failed
                    Handler().postDelayed({
                        isAdLoading = false
                        loadsAd(a)
                    }, 10000)
                }

            }
        }
    }


    private fun loadsAd(a: Activity) {
        Log.d("Myinterstitial", "loadinter was called")
        adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            a,
            MyApplication.AD_UNIT_ID_INTER,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("Myinterstitial", "ad was failed to load " + adError.message)
                    interstitial = null
                    // No retry starts here; the next loadInterstitialAds call reads the lowered
                    // count.
                    counter_inter -= 1
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d("Myinterstitial", "Ad was loaded.")
                    interstitial = interstitialAd
                    counter_inter = 5
                }
            })
    }

    fun displayInterstitial(a: Activity) {
        if (interstitial == null) {
            Log.d("Myinterstitial", "interstitial was null")
            loadInterstitialAds(a)
            return
        } else {
            // Without showbool the cached ad stays unshown and the call does nothing; clearing
            // showbool right after show lets each timer window allow one ad.
            if (showbool) {
                interstitial!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        Log.d("Myinterstitial", "Ad was dismissed.")
                        loadInterstitialAds(a)
                        // Resetting the phase and startbool lets startRunnable pass its guard and
                        // arm a fresh 30-second window.
                        timerPhase = 0
                        startbool = false
                        startRunnable(a)
                        interstitial = null
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.d("Myinterstitial", "Ad failed to show.")
                    }

                    override fun onAdShowedFullScreenContent() {
                        Log.d("Myinterstitial", "Ad showed fullscreen content.")
                        val mediationAdapterClassName: String? =
                            interstitial!!.responseInfo.mediationAdapterClassName
                        if (mediationAdapterClassName != null) {
                            Log.e("Interclass name: ", mediationAdapterClassName)
                        }
                        // Dropping the reference once shown means the reload started on dismissal
                        // finds no cached ad and requests a new one.
                        interstitial = null
                    }
                }
                interstitial!!.show(a)
                showbool = false
            }
        }

    }

    private fun stopRunnable() {
        if (stopbool) {
            handler.removeCallbacks(changeAdBool)
        }
    }

    fun startRunnable(c: Context) {
        // startbool blocks rearming while a window is counting down, so calls during the wait do
        // not push the show time back.
        if (!startbool) {
            sharedPreferences = c.getSharedPreferences("SP", Context.MODE_PRIVATE)
            changeAdBool.run()
            showbool = false
            stopbool = false
        }
    }


    // First run arms the timer; the delayed second run allows showing an ad
    private val changeAdBool: Runnable = object : Runnable {
        override fun run() {
            // timerPhase is 0 when arming and 1 when the delayed run fires.
            if (timerPhase == 0) {
                timerPhase++
                startbool = true
                handler.postDelayed(this, interstitialTimer.toLong())
            } else {
                showbool = true
                timerPhase = 0
                stopbool = true
                startbool = false
                stopRunnable()
            }
        }
    }
}
