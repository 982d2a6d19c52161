// Stand-in for the Lokalise Android SDK (com.lokalise.sdk), which no registry serves: the context
// wrapper MainActivity.attachBaseContext uses. Without over-the-air bundles it adds nothing, so the
// wrapped context reads the app's own resources.
package com.lokalise.sdk

import android.content.Context
import android.content.ContextWrapper

class LokaliseContextWrapper private constructor(base: Context) : ContextWrapper(base) {
    companion object {
        @JvmStatic
        fun wrap(newBase: Context): ContextWrapper = LokaliseContextWrapper(newBase)
    }
}
