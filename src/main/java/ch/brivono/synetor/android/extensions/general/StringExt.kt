/*
 * Colors the first case-insensitive match of each given substring by attaching a foreground color
 * span. A substring with no match leaves the text unchanged.
 */
package ch.brivono.synetor.android.extensions.general

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

fun String.coloredString(@ColorInt color: Int, textToColor: Array<String>): SpannableString {
    val spannableString = SpannableString(this)

    for (text in textToColor) {
        // Only the first match is colored. For "Low low" with ["low"], only indices 0 to 3 get the
        // span.
        val startIndex = indexOf(text, 0, ignoreCase = true)
        val endIndex = startIndex + text.length

        if (startIndex != -1)
            spannableString.setSpan(ForegroundColorSpan(color), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    return spannableString
}
