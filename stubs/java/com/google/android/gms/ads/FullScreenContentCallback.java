// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads SDK 20+):
// the events of a full-screen ad once shown. The stand-in ad service shows none, so only an ad
// that a test makes would call these.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }
}
