// Stand-in for com.google.android.gms.ads.ResponseInfo (Google Mobile Ads SDK 20+): which mediation
// adapter served an ad. The stand-in ad service serves none; an ad a test makes may carry one.
package com.google.android.gms.ads;

public class ResponseInfo {
    private final String mediationAdapterClassName;

    public ResponseInfo(String mediationAdapterClassName) {
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }
}
