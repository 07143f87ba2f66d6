// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (Google Mobile Ads SDK 20+): the
// reward passed to OnUserEarnedRewardListener. The app reads nothing from it.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
