// Stand-in for the Firebase SDK (served, but it starts only with a Google project configuration that cannot be had here): only the members this app calls; nothing is sent.
package com.google.firebase.crashlytics;

/** Keys and exceptions are dropped. */
public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {}

    public void setCustomKey(String key, String value) {}

    public void recordException(Throwable throwable) {}
}
