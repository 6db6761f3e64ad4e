// Stand-in for the Google Mobile Ads SDK (not served): only the members this app calls; ads load at once as empty ads, no network.
package com.google.android.gms.ads;

public class AdError {

    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
