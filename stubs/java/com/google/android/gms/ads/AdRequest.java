// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK 20+): the request that
// every load passes; it carries nothing, since the stand-in ad service never fills.
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code of a load that found no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
