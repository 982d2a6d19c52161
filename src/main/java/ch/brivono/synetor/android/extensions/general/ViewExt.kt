/*
 * Converts dp to whole pixels using the display metrics, and updates only the margins passed to
 * it.
 */
package ch.brivono.synetor.android.extensions.general

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

fun View.dpToPx(dp: Float): Int = this.context.dpToPx(dp)

/**
 * toInt truncates, so 1.5dp at density 1.5 is 2.25px and becomes 2.
 */
fun Context.dpToPx(dp: Float): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp,
    resources.displayMetrics
).toInt()

fun View.setMargins(
    startMargin: Int? = null,
    topMargin: Int? = null,
    endMargin: Int? = null,
    bottomMargin: Int? = null
) {

    // Views whose layout params carry no margins are left unchanged, and no layout is requested.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            // A null argument keeps the existing margin.
            marginStart = startMargin ?: marginStart
            this.topMargin = topMargin ?: this.topMargin
            marginEnd = endMargin ?: marginEnd
            this.bottomMargin = bottomMargin ?: this.bottomMargin
        }

        requestLayout()
    }
}
