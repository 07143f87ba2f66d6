// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (Google Mobile Ads SDK
// 20+): what MobileAds.initialize reports when done. The app reads nothing from it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
