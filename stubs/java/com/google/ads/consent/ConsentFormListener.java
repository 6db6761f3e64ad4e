// Stand-in for the Google consent SDK (not served): only the members this app calls; no form is drawn and the consent status comes back UNKNOWN.
package com.google.ads.consent;

/** Consent form callbacks; every one does nothing unless overridden. */
public abstract class ConsentFormListener {

    public void onConsentFormLoaded() {}

    public void onConsentFormOpened() {}

    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {}

    public void onConsentFormError(String errorDescription) {}
}
