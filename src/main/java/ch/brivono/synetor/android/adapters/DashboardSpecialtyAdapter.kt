/*
 * Shows dashboard specialties in a RecyclerView backed by a plain list that is replaced as a
 * whole. Each row shows a short name and an icon loaded from a URL. A touch listener gives press
 * feedback by toggling the pressed state and setting a spacer view's height to 4 dp while the
 * finger is down and 2 dp otherwise. Lifting the finger calls performClick, which runs the click
 * listener set in onBindViewHolder and reports the specialty.
 */
package ch.brivono.synetor.android.adapters

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.brivono.synetor.android.R
import ch.brivono.synetor.android.databinding.ViewItemDashboardSpecialtyBinding
import ch.brivono.synetor.android.extensions.general.dpToPx
import ch.brivono.synetor.android.extensions.general.load
import ch.brivono.synetor.app.redux.states.SpecialtyItem
import ch.brivono.synetor.app.redux.states.iconUrlString

class DashboardSpecialtyAdapter(
    var data: List<SpecialtyItem>,
    private val listener: DashboardSpecialtyListener
) : RecyclerView.Adapter<DashboardSpecialtyAdapter.DashboardSpecialtyViewHolder>() {

    class DashboardSpecialtyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ViewItemDashboardSpecialtyBinding.bind(itemView)

        fun bind(item: SpecialtyItem): View {
            binding.dashboardSpecialtyText.text = item.shortName

            binding.dashboardSpecialtyIcon.load(item.iconUrlString)

            // Returning true for DOWN, UP and CANCEL consumes those events, so the view's own
            // click detection never runs. The UP branch therefore calls performClick itself.
            itemView.setOnTouchListener { view, motionEvent ->
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // 4 dp while pressed against 2 dp at rest, converted to pixels because
                        // layout heights are in pixels.
                        val margin = view.dpToPx(4f)
                        updatePressed(true)
                        updateMarginTop(margin)
                        true
                    }
                    MotionEvent.ACTION_UP -> {
                        view.performClick()
                        updatePressed(false)
                        updateMarginTop(view.dpToPx(2f))
                        true
                    }

                    // CANCEL arrives, for example, when a scrolling parent takes over the gesture.
                    // It restores the rest state without a click.
                    MotionEvent.ACTION_CANCEL -> {
                        updatePressed(false)
                        updateMarginTop(view.dpToPx(2f))
                        true
                    }
                    else -> false
                }
            }
            return itemView
        }

        private fun updatePressed(isPressed: Boolean) {
            binding.root.isPressed = isPressed
        }

        /**
         * Assigning layoutParams back, rather than only changing the height field, makes the view
         * request a new layout, so the new height shows.
         */
        private fun updateMarginTop(margin: Int) {

            binding.itemDashboardSpecialtyMarginTop.apply {
                val layoutParams = binding.itemDashboardSpecialtyMarginTop.layoutParams
                layoutParams.apply {
                    height = margin
                }
                binding.itemDashboardSpecialtyMarginTop.layoutParams = layoutParams
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardSpecialtyViewHolder {
        return DashboardSpecialtyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_item_dashboard_specialty,
                parent,
                false
            )
        )
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: DashboardSpecialtyViewHolder, position: Int) {
        holder.bind(data[position])
        // Set on every bind so the reused view reports this position's item. It is reached through
        // performClick in the touch listener.
        holder.itemView.setOnClickListener {
            listener.onSpecialtyClicked(data[position])
        }
    }

    /**
     * Replaces the list and redraws every row, because notifyDataSetChanged gives RecyclerView no
     * per-item change information.
     */
    fun updateData(data: List<SpecialtyItem>) {
        this.data = data
        notifyDataSetChanged()
    }
}
