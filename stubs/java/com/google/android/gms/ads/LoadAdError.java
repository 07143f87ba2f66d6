// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK 20+): the error a
// failed load reports. The stand-in ad service reports code AdRequest.ERROR_CODE_NO_FILL (3).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
