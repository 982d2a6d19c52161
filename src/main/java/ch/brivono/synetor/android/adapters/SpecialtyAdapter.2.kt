package ch.brivono.synetor.android.adapters

import android.content.Context

import ch.brivono.synetor.android.R

/**
 * Null gives an empty string. Only counts above 1 take the plural text, so 0 and 1 both read
 * singular.
 */
fun Int?.getCloseCenterHeader(context: Context): String {
    this ?: return ""

    val centerText = if (this > 1) {
        context.getString(R.string.specialty_header_closed_centers)
    } else {
        context.getString(R.string.specialty_header_closed_center)
    }

    return "$this $centerText"
}
