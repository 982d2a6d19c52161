/*
 * A linear RecyclerView layout manager that blocks vertical scrolling until canScroll is set true,
 * then defers to the default behaviour.
 */
package ch.brivono.synetor.android.views.utils

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class ScrollingHandleLinearLayoutManager(context: Context): LinearLayoutManager(context) {
    var canScroll: Boolean = false

    override fun canScrollVertically(): Boolean {
        return if (this.canScroll) super.canScrollVertically() else false
    }
}
