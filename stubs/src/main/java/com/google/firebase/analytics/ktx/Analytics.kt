// Stand-in for the Kotlin extension of firebase-analytics-ktx, which no registry serves in the version
// the served firebase-analytics 21.3.0 needs: only the `Firebase.analytics` property MainActivity reads.
// Firebase and Firebase.app come from the served firebase-common-ktx, FirebaseAnalytics from the
// served firebase-analytics.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

/**
 * The FirebaseAnalytics instance of the default FirebaseApp's context.
 */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
