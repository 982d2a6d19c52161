// Stand-in for the Lokalise Android SDK (com.lokalise.sdk), which no registry serves: the error type
// of LokaliseCallback.onUpdateFailed. The stand-in never fails, so it never creates one.
package com.lokalise.sdk

class LokaliseUpdateError(private val message: String) {
    override fun toString(): String = message
}
