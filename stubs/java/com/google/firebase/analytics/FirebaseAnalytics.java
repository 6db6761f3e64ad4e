// Stand-in for the Firebase SDK (served, but it starts only with a Google project configuration that cannot be had here): only the members this app calls; nothing is sent.
package com.google.firebase.analytics;

import android.os.Bundle;

/** Events are dropped. Reached through the Kotlin extension Firebase.analytics (Analytics.kt). */
public final class FirebaseAnalytics {

    FirebaseAnalytics() {}

    public void logEvent(String name, Bundle params) {}

    public static class Event {
        public static final String SCREEN_VIEW = "screen_view";
    }

    public static class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String SCREEN_NAME = "screen_name";
    }
}
