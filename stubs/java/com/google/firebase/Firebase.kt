// Stand-in for the Firebase SDK (served, but it starts only with a Google project configuration that cannot be had here): only the members this app calls; nothing is sent.
package com.google.firebase

/** Receiver of the product extensions, as in Firebase.analytics. */
object Firebase
