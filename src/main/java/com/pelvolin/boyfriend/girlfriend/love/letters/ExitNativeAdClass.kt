/*
 * Loads a native ad for the exit placement and shows it inside a caller-supplied FrameLayout.
 * refreshAd starts the request. When an ad arrives, the callback drops it if the activity is gone.
 * Otherwise it destroys the previously held ad, keeps the new one, fills an inflated exit_native
 * layout through populateNativeAdView, and swaps that view into the frame. destroyNativeAd
 * releases whichever ad is held.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters

import android.app.Activity
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class ExitNativeAdClass {
    /**
     * Holds the ad currently on screen, so a later load can destroy it and destroyNativeAd can
     * release it.
     */
    private var currentNativeAd: NativeAd? = null

    /**
     * Registers each asset view on the NativeAdView, fills the ones the ad provides, and hides the
     * rest. The casts assume the exit_native layout's view types; a mismatch throws
     * ClassCastException.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        adView.setMediaView(adView.findViewById<MediaView>(R.id.ad_media))
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        // Some assets are guaranteed to be in every NativeAd.
        (adView.headlineView as TextView).text = nativeAd.headline
        adView.mediaView?.setMediaContent(nativeAd.mediaContent)

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            // A missing icon uses GONE, which frees its space. The other missing assets use
            // INVISIBLE, which keeps their layout space.
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon?.drawable
            )
            adView.iconView?.visibility = View.VISIBLE
        }
        if (nativeAd.price == null) {
            adView.priceView?.visibility = View.INVISIBLE
        } else {
            adView.priceView?.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }
        if (nativeAd.store == null) {
            adView.storeView?.visibility = View.INVISIBLE
        } else {
            adView.storeView?.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }
        if (nativeAd.starRating == null) {
            adView.starRatingView?.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView?.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            adView.advertiserView?.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView?.visibility = View.VISIBLE
        }
        // setNativeAd comes last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd)
    }

    fun refreshAd(context: Activity, frameLayout: FrameLayout) {
        val builder = AdLoader.Builder(context, MyApplication.PLACEMENT_ID_NATIVE_AD_exit)
        builder.forNativeAd { nativeAd ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (context.isDestroyed) {
                    nativeAd.destroy()
                    return@forNativeAd
                }
            }
            // An ad that arrives while the activity is closing or being recreated is destroyed
            // instead of being attached to a view that will be discarded.
            if (context.isFinishing || context.isChangingConfigurations) {
                nativeAd.destroy()
                return@forNativeAd
            }
            if (currentNativeAd != null) {
                // The previous ad is destroyed before it is replaced, so only one ad is held at a
                // time.
                currentNativeAd!!.destroy()
            }
            currentNativeAd = nativeAd
            val adView = context.layoutInflater.inflate(R.layout.exit_native, null) as NativeAdView
            populateNativeAdView(nativeAd, adView)
            // The frame is cleared first, so repeated loads show exactly one ad view.
            frameLayout.removeAllViews()
            frameLayout.addView(adView)
        }
        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                loadAdError.domain
                loadAdError.code
                loadAdError.message
            }
        }).build()
        // Loading is asynchronous, and the callback above runs later, which is why it re-checks
        // the activity's state.
        adLoader.loadAd(AdRequest.Builder().build())
    }


    fun destroyNativeAd() {
        currentNativeAd?.destroy()
    }
}
