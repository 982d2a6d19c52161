/*
 * Renders one schedule row. This RelativeLayout inflates its bound layout into itself and fills it
 * during construction. The day label comes from the row's days, the morning hours field gets the
 * row's start–end hours, and the afternoon field is hidden.
 */
package ch.brivono.synetor.android.views.centers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import ch.brivono.synetor.android.databinding.ViewItemCenterItemSchedulesScheduleLineBinding
import ch.brivono.synetor.android.extensions.medigo.formattedDays
import ch.brivono.synetor.app.redux.states.SchedulesRow

class CenterItemSchedulesScheduleLineView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, private val data: SchedulesRow? = null) : RelativeLayout(context, attrs) {
    // Attaches to this view (third argument true), so the layout's root views become children of
    // this RelativeLayout.
    private val binding: ViewItemCenterItemSchedulesScheduleLineBinding = ViewItemCenterItemSchedulesScheduleLineBinding.inflate(LayoutInflater.from(context), this, true)


    init {
        setupViews()
    }


    /*
     * Methods
     */

    private fun setupViews() {
        // Without a row, such as when inflated from XML through the overloaded constructors, the
        // fields keep their inflated contents.
        if (data == null) return
        binding.apply {
            itemScheduleLineDays.text = data.days.formattedDays(itemScheduleLineDays.context)
            itemScheduleHoursAm.text = data.startEndHours
            // The single start–end string fills the morning field, so the afternoon field is not
            // shown.
            itemScheduleHoursPm.visibility = View.GONE
        }
    }
}
