// Stand-in for the Firebase SDK (served, but it starts only with a Google project configuration that cannot be had here): only the members this app calls; nothing is sent.
package com.google.firebase.analytics

import com.google.firebase.Firebase

private val analyticsInstance = FirebaseAnalytics()

/** The process-wide FirebaseAnalytics. */
val Firebase.analytics: FirebaseAnalytics
    get() = analyticsInstance
