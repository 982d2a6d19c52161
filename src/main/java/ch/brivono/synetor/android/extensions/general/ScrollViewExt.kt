/*
 * Fades two groups of views against each other as a RecyclerView or NestedScrollView scrolls past
 * a dp offset. Both variants turn the distance past the offset into an alpha between 0.001 and
 * 100, then give showing views alpha/100 and hiding views the rest. The RecyclerView variant also
 * fades a specialty header while it is the first visible item.
 */
package ch.brivono.synetor.android.extensions.general

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.brivono.synetor.android.adapters.SpecialtyAdapter
import kotlin.math.abs
import kotlin.math.max

fun RecyclerView.scrollAppearsToolbarListener(
    offsetSize: Float,
    showingViews: List<View>,
    hidingViews: List<View>? = null
) {
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {

        // Running total of every dy since the listener was attached. It starts at 0, so it
        // measures from wherever the list was at that moment.
        var scrollY = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Example: an offset of 16dp at density 2 is 32px, and a total of 82 gives alpha 50,
            // so both groups sit at 0.5.
            scrollY += dy
            // Fades over the first 100px scrolled past offsetSize
            val alpha = max(0.001f, (scrollY - dpToPx(offsetSize)).toFloat())
                .coerceAtMost(100f)


            hidingViews?.forEach { it.alpha = 1 - alpha / 100 }
            showingViews.forEach { it.alpha = alpha / 100 }

            // The cast needs a LinearLayoutManager; any other layout manager throws here.
            val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

            if(position == 0) {
                val header = recyclerView.findViewHolderForAdapterPosition(position)
                if(header is SpecialtyAdapter.SpecialtyHeaderViewHolder) {
                    // Example: a 200px header at y = -60 gets alpha 1 - 60/200 = 0.7.
                    val headerAlpha = 1 - abs(header.itemView.y) / header.itemView.height

                    header.headerBinding.root.alpha = headerAlpha
                    // This overrides the fade set above, so toolbar views stay hidden while the
                    // header is on screen.
                    showingViews.forEach { it.alpha = 0f }
                    hidingViews?.forEach { it.alpha = 1f }
                }
            }
        }
    })
}

fun NestedScrollView.scrollAppearsToolbarListener(
    offsetSize: Float,
    showingViews: List<View>,
    hidingViews: List<View>? = null
) {
    // NestedScrollView exposes an absolute scrollY, so no running sum is kept here. The listener
    // is the view's own, so it goes with the view.
    setOnScrollChangeListener { _: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
        val alpha = max(0.001f, (scrollY - dpToPx(offsetSize)).toFloat())
            .coerceAtMost(100f)
        hidingViews?.forEach { it.alpha = 1 - alpha / 100 }
        showingViews.forEach { it.alpha = alpha / 100 }
    }
}
