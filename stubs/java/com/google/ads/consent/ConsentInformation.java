// Stand-in for the Google consent SDK (not served): only the members this app calls; no form is drawn and the consent status comes back UNKNOWN.
// Test-only: a test may set inEeaForTests to have the request taken as inside the EEA.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {

    private static ConsentInformation instance;

    public static boolean inEeaForTests = false;

    private ConsentInformation() {}

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) instance = new ConsentInformation();
        return instance;
    }

    /** Answers at once with UNKNOWN. */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
    }

    /** No location lookup: the request is taken as outside the EEA unless a test says otherwise. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return inEeaForTests;
    }
}
