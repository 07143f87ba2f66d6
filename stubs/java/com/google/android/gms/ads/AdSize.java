// Stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads SDK 20+): the size of a banner
// in dp.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public class AdSize {
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * An anchored adaptive banner for the given width in dp: 15% of the width, kept between 50 and
     * 90 dp and at most 15% of the screen height in the current orientation.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeightDp = (int) (metrics.heightPixels / metrics.density);
        int height = Math.round(width * 0.15f);
        height = Math.min(height, 90);
        height = Math.min(height, Math.round(screenHeightDp * 0.15f));
        height = Math.max(height, 50);
        return new AdSize(width, height);
    }
}
