// Stand-in for the Google Mobile Ads SDK (not served): only the members this app calls; ads load at once as empty ads, no network.
package com.google.android.gms.ads;

/** Banner callbacks; every one does nothing unless overridden. */
public abstract class AdListener {

    public void onAdLoaded() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(LoadAdError error) {}
}
