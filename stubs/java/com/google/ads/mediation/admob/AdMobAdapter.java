// Stand-in for the Google Mobile Ads SDK (not served): only the members this app calls; ads load at once as empty ads, no network.
package com.google.ads.mediation.admob;

/** Only its class is used, as the key of the network extras bundle in AdRequest.Builder. */
public class AdMobAdapter {
}
