/*
 * Lists schedule rows. This ConstraintLayout inflates its bound layout and fills a container with
 * one line view per SchedulesRow, in list order. It does this at construction and again whenever
 * setupData supplies a new list.
 */
package ch.brivono.synetor.android.views.centers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ch.brivono.synetor.android.databinding.ViewItemCenterItemSchedulesBinding
import ch.brivono.synetor.app.redux.states.SchedulesRow

class CenterItemSchedulesView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, private var schedules: List<SchedulesRow> = emptyList()) : ConstraintLayout(context, attrs) {
    private val binding: ViewItemCenterItemSchedulesBinding = ViewItemCenterItemSchedulesBinding.inflate(LayoutInflater.from(context), this, true)


    init {
        setupViews()
    }


    /*
     * Methods
     */

    private fun setupViews() {
        binding.apply {
            itemScheduleSchedulesContainer.run {
                // Clearing first means repeated setupData calls replace the old lines instead of
                // stacking them; an empty list leaves the container empty.
                removeAllViews()

                for (data in schedules) {
                    // Each line view reads its row once in its own init, so later changes to a row
                    // object are not reflected until setupData runs again.
                    addView(CenterItemSchedulesScheduleLineView(context, data = data))
                }
            }
        }
    }


    /*
     * Public API
     */

    fun setupData(schedules: List<SchedulesRow>) {
        // setupViews reads this field, so it must be assigned before the rebuild.
        this.schedules = schedules
        setupViews()
    }
}
