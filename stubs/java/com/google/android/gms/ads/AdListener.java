// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK 20+): the events of a
// banner (AdView) or of an AdLoader. With the stand-in ad service only onAdFailedToLoad is ever
// called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdOpened() {
    }
}
