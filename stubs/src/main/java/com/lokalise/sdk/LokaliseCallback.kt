// Stand-in for the Lokalise Android SDK (com.lokalise.sdk), which no registry serves: the callback
// interface MedigoApplication implements.
package com.lokalise.sdk

interface LokaliseCallback {
    fun onUpdated(oldBundleId: Long, newBundleId: Long)

    fun onUpdateFailed(error: LokaliseUpdateError)

    fun onUpdateNotNeeded()
}
