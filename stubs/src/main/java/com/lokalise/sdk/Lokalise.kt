// Stand-in for the Lokalise Android SDK (com.lokalise.sdk), which no registry serves: only the calls
// MedigoApplication makes. There is no bundle server here, so there is never a newer bundle; the app's
// strings come from its own resources.
package com.lokalise.sdk

import android.content.Context

object Lokalise {
    private val callbacks = mutableListOf<LokaliseCallback>()

    /**
     * Nothing to set up without a bundle server: the token and project id are not used.
     */
    @JvmStatic
    fun init(appContext: Context, sdkToken: String, projectId: String) {
    }

    @JvmStatic
    fun addCallback(callback: LokaliseCallback) {
        synchronized(callbacks) { callbacks.add(callback) }
    }

    /**
     * Answers every registered callback as the SDK does when it has nothing newer: "not needed".
     */
    @JvmStatic
    fun updateTranslations() {
        // Runs at once on the caller's thread; the real SDK first checks the network.
        synchronized(callbacks) { callbacks.toList() }.forEach { it.onUpdateNotNeeded() }
    }
}
