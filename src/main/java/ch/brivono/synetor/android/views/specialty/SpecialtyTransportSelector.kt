/*
 * Lets the user pick one of four transport types by tapping its icon, and slides a selector view
 * under the chosen icon. Taps and setTransportMode both go through selectTransport, which stores
 * the choice, moves the selector and tells the listener. The initial Bus selection happens during
 * construction, before setupTransportSelectorListener can have been called, so no listener hears
 * it.
 */
package ch.brivono.synetor.android.views.specialty

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnticipateOvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

import ch.brivono.synetor.android.databinding.ViewSpecialtyTransportSelectorBinding
import ch.brivono.synetor.app.redux.states.TransportMode

class SpecialtyTransportSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var mListener: SpecialtyTransportSelectorListener? = null
    private val _binding: ViewSpecialtyTransportSelectorBinding = ViewSpecialtyTransportSelectorBinding.inflate(LayoutInflater.from(context), this, true)
    private var mSelectedTransport: TransportType = TransportType.Bus

    init {
        setupViews()
    }

    private fun selectTransport(value: TransportType) {
        mSelectedTransport = value
        moveToButton(value.buttonId)
        mListener?.onTransportTypeSelected(value)
    }

    fun setupTransportSelectorListener(listener: SpecialtyTransportSelectorListener) {
        this.mListener = listener
    }

    private fun setupViews() {
        selectTransport(TransportType.Bus)
        setupUiListeners()
    }

    /**
     * Copies the root's current constraints and pins the selector's start and end to those of the
     * given button, so the selector spans that button's horizontal extent.
     */
    private fun moveToButton(buttonId: Int) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(_binding.root)
        constraintSet.connect(_binding.transportSelectorSelector.id, ConstraintSet.START, buttonId, ConstraintSet.START, 0)
        constraintSet.connect(_binding.transportSelectorSelector.id, ConstraintSet.END, buttonId, ConstraintSet.END, 0)

        val transition = ChangeBounds()
        transition.interpolator = AnticipateOvershootInterpolator(1.0F)
        transition.duration = 300

        // Must come before applyTo: the transition records the current bounds, then ChangeBounds
        // animates over 300 ms to the bounds the new constraints give, overshooting slightly
        // through the interpolator.
        TransitionManager.beginDelayedTransition(_binding.root, transition)
        constraintSet.applyTo(_binding.root)
    }

    private fun setupUiListeners() {
        this._binding.let {
            it.transportSelectorWalkIc.setOnClickListener { selectTransport(TransportType.Walk) }
            it.transportSelectorBikeIc.setOnClickListener { selectTransport(TransportType.Bike) }
            it.transportSelectorBusIc.setOnClickListener { selectTransport(TransportType.Bus) }
            it.transportSelectorCarIc.setOnClickListener { selectTransport(TransportType.Car) }
        }
    }

    /**
     * Maps the app's TransportMode to a TransportType, with null selecting Bus. The listener is
     * notified here too, even though the mode was set in code rather than tapped.
     */
    fun setTransportMode(transportMode: TransportMode?) {
        val transportType = when(transportMode) {
            TransportMode.WALKING -> TransportType.Walk
            TransportMode.BICYCLING -> TransportType.Bike
            TransportMode.TRANSIT -> TransportType.Bus
            TransportMode.DRIVING -> TransportType.Car
            null -> TransportType.Bus
        }
        selectTransport(transportType)
    }

}
