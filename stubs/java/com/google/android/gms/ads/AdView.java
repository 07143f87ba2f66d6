// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK 20+): a banner view. The
// stand-in ad service never fills, so the view stays empty and every load reports "no fill" to its
// AdListener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad of any size is served, so the size is not kept. */
    public void setAdSize(AdSize adSize) {
    }

    /** No ad unit serves anything here, so the id is not kept. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A destroyed banner has no listener left and reports nothing.
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN));
                }
            }
        });
    }

    /** Nothing is playing in an empty banner, so there is nothing to resume. */
    public void resume() {
    }

    /** Nothing is playing in an empty banner, so there is nothing to pause. */
    public void pause() {
    }

    public void destroy() {
        adListener = null;
    }
}
