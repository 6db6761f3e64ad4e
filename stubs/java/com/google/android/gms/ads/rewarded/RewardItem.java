// Stand-in for the Google Mobile Ads SDK (not served): only the members this app calls; ads load at once as empty ads, no network.
package com.google.android.gms.ads.rewarded;

/** The reward handed to OnUserEarnedRewardListener; the app reads nothing from it. */
public interface RewardItem {
}
