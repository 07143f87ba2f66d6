// Stand-in for com.google.android.gms.ads.MediaContent (Google Mobile Ads SDK 20+): the media of a
// native ad, handed to a MediaView.
package com.google.android.gms.ads;

public interface MediaContent {
}
