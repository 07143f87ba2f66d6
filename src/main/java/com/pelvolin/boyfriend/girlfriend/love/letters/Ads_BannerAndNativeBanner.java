/*
 * Fills one bottom ad strip per screen, trying a native ad first and falling back to an adaptive
 * banner. A single call to LoadNativeANDBannerAds sets everything up, and its load callbacks
 * decide which container stays visible. The adView and nativeAd fields are shared between that
 * call and the lifecycle methods, which the host activity calls from its own onResume, onPause and
 * onDestroy, as BlogMainActivity does.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The ad strip at the bottom of a screen. A native banner (AD_UNIT_ID_NATIVEBANNER, layout
 * ad_app_install) is tried first and goes into fl_adplaceholder; only if it fails is an adaptive
 * banner (AD_UNIT_ID_BANNER) loaded into adsLayout. The shimmer runs until one of them shows.
 * When both fail, the shimmer stops and adsLayout and fl_adplaceholder collapse with GONE.
 */
public class Ads_BannerAndNativeBanner {
    private String tag = "BannerAndNativeBanner";
    /**
     * Set by each LoadNativeANDBannerAds call and null before it, which is why every lifecycle
     * method checks it first.
     */
    private AdView adView;
    /**
     * The native ad on screen, kept so it can be destroyed when a newer one replaces it or in
     * adsOnDestroy.
     */
    private NativeAd nativeAd;

    public void LoadNativeANDBannerAds(Activity activity, LinearLayout adsLayout, FrameLayout fl_adplaceholder, ShimmerFrameLayout shimmer) {
        // The placeholder shows at once, because either request can take a while and the strip
        // would otherwise be empty.
        shimmer.setVisibility(View.VISIBLE);
        shimmer.startShimmer();

        // The banner is built and attached here but not requested; its request is only sent from
        // the native failure callback, so a working native ad means no banner request at all.
        adView = new AdView(activity);
        adView.setAdSize(getAdSize(activity));
        adView.setAdUnitId(MyApplication.AD_UNIT_ID_BANNER);
        adsLayout.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Reached only on the fallback path, so the native frame is hidden and the banner
                // container is shown.
                stopShimmer(shimmer);
                fl_adplaceholder.setVisibility(View.GONE);
                adsLayout.setVisibility(View.VISIBLE);
                Log.e(tag, "banner loaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Neither ad is there: the whole strip collapses.
                stopShimmer(shimmer);
                fl_adplaceholder.setVisibility(View.GONE);
                adsLayout.setVisibility(View.GONE);
                Log.e(tag, "banner failed to load " + loadAdError.getMessage());
            }
        });

        // Only the native request is sent directly, at the end of this method.
        AdLoader adLoader = new AdLoader.Builder(activity, MyApplication.AD_UNIT_ID_NATIVEBANNER)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        // An ad arriving after the screen is gone is released, not shown.
                        if (activity.isDestroyed() || activity.isFinishing()) {
                            unifiedNativeAd.destroy();
                            return;
                        }
                        // Only one native ad is held at a time.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = unifiedNativeAd;
                        // Inflated with no parent, because fl_adplaceholder becomes its parent
                        // just below.
                        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_app_install, null);
                        populateNativeAdView(unifiedNativeAd, nativeAdView);
                        // Clears any earlier ad view so the frame holds only the newest native ad.
                        fl_adplaceholder.removeAllViews();
                        fl_adplaceholder.addView(nativeAdView);
                        fl_adplaceholder.setVisibility(View.VISIBLE);
                        stopShimmer(shimmer);
                        Log.e(tag, "native banner loaded");
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The banner is the fallback for a native banner that did not load.
                        Log.e(tag, "native banner failed to load " + loadAdError.getMessage());
                        // Reuses the banner created above, so its listener decides the strip's
                        // final state.
                        adView.loadAd(new AdRequest.Builder().build());
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Lets the banner pick up again after its paused state; a native ad needs no call here.
     */
    public void adsOnResume() {
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Stops the banner while the host screen is not in front.
     */
    public void adsOnPause() {
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Releases both ads; after this the fields still point at destroyed objects, so no further
     * calls should follow.
     */
    public void adsOnDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * GONE rather than INVISIBLE, so the placeholder gives its space back to the ad.
     */
    private void stopShimmer(ShimmerFrameLayout shimmer) {
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
    }

    private AdSize getAdSize(Activity activity) {
        DisplayMetrics outMetrics = activity.getResources().getDisplayMetrics();
        // Width in dp, truncated: a 1080 px screen at density 2.75 gives 392.7, so 392.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        // Gives a banner height suited to that width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Same assets and rules as BlogSecondActivity's ad_app_install: a missing call to action, price
     * or rating keeps its space (INVISIBLE), a missing icon collapses (GONE).
     */
    private void populateNativeAdView(NativeAd ad, NativeAdView nativeAdView) {
        // The asset views are registered before their content is set, so the SDK knows which view
        // shows each asset.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.appinstall_headline));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.appinstall_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.appinstall_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.appinstall_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.appinstall_stars));
        ((TextView) nativeAdView.getHeadlineView()).setText(ad.getHeadline());
        if (ad.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(ad.getCallToAction());
        }
        if (ad.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (ad.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getPriceView()).setText(ad.getPrice());
        }
        if (ad.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Called last, once every asset view is filled, to bind the ad to this view.
        nativeAdView.setNativeAd(ad);
    }
}
