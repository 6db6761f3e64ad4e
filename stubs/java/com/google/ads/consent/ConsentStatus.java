// Stand-in for the Google consent SDK (not served): only the members this app calls; no form is drawn and the consent status comes back UNKNOWN.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
