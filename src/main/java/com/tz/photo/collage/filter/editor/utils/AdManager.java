package com.tz.photo.collage.filter.editor.utils;

import android.app.Activity;
import android.content.Intent;

import com.pelvolin.boyfriend.girlfriend.love.letters.Ads_Interstitial;

/**
 * Opens the collage screens and shows the app's interstitial (Ads_Interstitial) on the way, when
 * one is loaded. When no ad is available the screen simply opens.
 */
public class AdManager {
    // Stays false: the collage loads no Facebook ads, so StartActivity always starts its screen.
    public static boolean isloadFbAd = false;
    // Counts the screens StartActivity has asked to open.
    public static int adCounter = 0;

    public static void initAd(Activity activity) {
        Ads_Interstitial.INSTANCE.loadInterstitialAds(activity);
    }

    public static void startTheActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
        Ads_Interstitial.INSTANCE.displayInterstitial(activity);
    }
}
