/*
 * Manages one app-wide interstitial ad and limits how often it can be shown. loadInterstitialAds
 * fetches an ad into the shared interstitial field unless one is already held or the retry budget
 * counter_inter is spent. displayInterstitial shows that ad only while showbool is set. The
 * changeAdBool runnable sets showbool 30 s after startRunnable arms it, so startRunnable must run
 * once before the first ad can appear. Each dismissal or show failure loads a new ad and re-arms
 * the timer.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime.ads

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.util.Log
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.tz.love.stickers.maker.animated.emoji.funny.anime.MyApplication_Sticker

object InterstitialFullScreenAd {
    private var sharedPreferences: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    /**
     * Holds the loaded ad until it is shown; null means no ad is ready, which is what lets
     * loadInterstitialAds request another.
     */
    var interstitial: InterstitialAd? = null
    private var adRequest: AdRequest? = null
    lateinit var consentInformation: ConsentInformation
    val exitInterstitial: InterstitialAd? = null
    /**
     * True while the 30 s delay is pending after the first timer step; startRunnable does nothing
     * while it is set, so repeated calls don't stack timers.
     */
    var startbool = false
    /**
     * Set by the second timer step and cleared right after a show or by startRunnable, so at most
     * one ad is shown per window.
     */
    private var showbool = false
    /**
     * Delay in milliseconds between arming the timer and opening the show window.
     */
    private var interstitialTimer = 30000
    private val handler = Handler()
    /**
     * Either 0 or 1, and chooses which branch changeAdBool takes on its next run.
     */
    private var timerStep = 0
    var Tag = "InterstitialFullScreen"
    /**
     * Load retry budget: each failed load takes one and a successful load restores 3; at 0
     * loadInterstitialAds returns early, so three failures in a row (3, 2, 1, 0) stop loading,
     * since only a success refills it.
     */
    var counter_inter = 3
    private var stopbool = false


    fun loadInterstitialAds(a: Activity) {
        // The preferences and editor are refreshed on every call, before the early returns.
        sharedPreferences = a.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
        editor = sharedPreferences!!.edit()
        if (interstitial!= null) {
            return
        }
        if (counter_inter <= 0) {
            return
        }
        adRequest = AdRequest.Builder().build()
        InterstitialAd.load(a, MyApplication_Sticker.interstitialId, adRequest!!, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d(Tag, "Ad was loaded.")
                interstitial= interstitialAd
                counter_inter = 3
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d(Tag, adError.message)
                interstitial = null
                if (counter_inter > 0) {
                    counter_inter--
                }
            }
        })
    }

    /**
     * Without a ready ad this only starts a load and shows nothing on this call; with an ad but no
     * open window it does nothing.
     */
    fun displayInterstitial(a: Activity) {
        if (interstitial == null) {
            loadInterstitialAds(a)
        } else if(showbool) {
            interstitial!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(Tag, "Ad was dismissed.")
                    // onAdShowedFullScreenContent has already cleared interstitial, so the null
                    // guard in loadInterstitialAds lets this load go ahead.
                    loadInterstitialAds(a)
                    timerStep = 0
                    // Clearing startbool before the call is needed, or startRunnable would skip
                    // re-arming the timer.
                    startbool = false
                    startRunnable(a)
                    interstitial = null
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(Tag, "Ad failed to show.")
                    interstitial = null
                    loadInterstitialAds(a)
                    // startbool is already false once the window has opened, so this call re-arms
                    // the timer without resetting it here.
                    startRunnable(a)
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(Tag,"Ad showed fullscreen content.")
                    // Reads the response info before the field is cleared below.
                    val mediationAdapterClassName = interstitial!!.responseInfo.mediationAdapterClassName
                    if (mediationAdapterClassName != null) {
                        Log.e("Interclass name: ", mediationAdapterClassName)
                    }
                    interstitial = null
                }
            })
            interstitial!!.show(a)
            showbool=false
        }
    }


    fun adsOnResume(a: Activity?) {
    }

    fun adsOnPause(a: Activity?) {
    }

    /**
     * Two-step timer. The first run arms a 30 s delay, and the second opens the show window and
     * resets timerStep so the next startRunnable begins at the first step.
     */
    private val changeAdBool: Runnable = object : Runnable {
        override fun run() {
            if(timerStep==0) {
                timerStep++
                startbool=true
                handler.postDelayed(this, interstitialTimer.toLong())
            }
            else {
                showbool = true
                timerStep=0
                stopbool = true
                startbool=false
                stopRunnable()
            }
        }
    }

    /**
     * Removes any pending post of changeAdBool; it is called from the second step after stopbool
     * is set.
     */
    private fun stopRunnable() {
        if (stopbool) {
            changeAdBool.let { handler.removeCallbacks(it) }
        }
    }


    fun startRunnable(c: Context) {
        if(!startbool) {
            sharedPreferences = c.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
            // Runs the first step synchronously, which arms the delayed second step; showbool and
            // stopbool are reset after it.
            changeAdBool.run()
            showbool = false
            stopbool = false
        }
    }

    /**
     * Every branch ends in reqAdmob, and c must be an Activity by then, or the cast throws
     * ClassCastException.
     */
    private fun euConsent(v: Int, c: Context?) {
        sharedPreferences = c!!.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
        editor = sharedPreferences!!.edit()
        consentInformation = ConsentInformation.getInstance(c)
        val publisherIds = arrayOf("pub-0000000000000000")
        // A stored non-personalized flag or general consent flag skips the consent lookup
        // entirely.
        if (sharedPreferences!!.getBoolean("googleads_consent_np", false)) {
            reqAdmob(v, c as Activity)
        } else {
            if (sharedPreferences!!.getBoolean("googleads_consent", false)) {
                reqAdmob(v, c as Activity)
            } else {
                if (consentInformation.isRequestLocationInEeaOrUnknown) {
                    consentInformation.requestConsentInfoUpdate(publisherIds, object : ConsentInfoUpdateListener {
                        override fun onConsentInfoUpdated(consentStatus: ConsentStatus) {
                            // Only an UNKNOWN status with an EEA or unknown location stores the
                            // non-personalized flag, so later calls take the shortcut at the top.
                            if (consentStatus == ConsentStatus.UNKNOWN) {
                                if (consentInformation.isRequestLocationInEeaOrUnknown) {
                                    editor!!.putBoolean("googleads_consent_np", true)
                                    editor!!.apply()
                                    consentInformation.consentStatus = ConsentStatus.NON_PERSONALIZED
                                    reqAdmob(v, c as Activity)
                                } else {
                                    reqAdmob(v, c as Activity)
                                }
                            } else {
                                reqAdmob(v, c as Activity)
                            }
                        }

                        // A failed update still goes on to request ads.
                        override fun onFailedToUpdateConsentInfo(errorDescription: String) {
                            reqAdmob(v, c as Activity)
                        }
                    })
                } else {
                    reqAdmob(v, c as Activity)
                }
            }
        }
    }

    fun reqAdmob(v: Int, a: Activity) {
        adRequest = AdRequest.Builder().build()
    }
}
