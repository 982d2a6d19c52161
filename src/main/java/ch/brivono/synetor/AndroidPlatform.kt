package ch.brivono.synetor

import android.os.Build
import java.util.Locale

class AndroidPlatform : Platform {
    /**
     * Uses the numeric API level, e.g. SDK_INT 34 yields "Android 34".
     */
    override val name: String = "Android ${Build.VERSION.SDK_INT}"
}

/**
 * The language code of the device's default locale, e.g. "fr".
 */
fun getLocale(): String = Locale.getDefault().language
