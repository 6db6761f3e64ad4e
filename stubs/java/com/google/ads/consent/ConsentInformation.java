// Stand-in for the Google consent SDK (not served): only the members this app calls; no form is drawn and the consent status comes back UNKNOWN.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {

    private static ConsentInformation instance;

    private ConsentInformation() {}

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) instance = new ConsentInformation();
        return instance;
    }

    /** Answers at once with UNKNOWN. */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
    }

    /** No location lookup: the request is taken as outside the EEA. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return false;
    }
}
