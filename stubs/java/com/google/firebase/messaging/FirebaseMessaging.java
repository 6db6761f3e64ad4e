// Stand-in for the Firebase SDK (served, but it starts only with a Google project configuration that cannot be had here): only the members this app calls; nothing is sent.
package com.google.firebase.messaging;

/** Topic subscriptions are dropped: no message is ever pushed here. */
public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {}

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {}
}
