/*
 * Callbacks for a tapped row, which passes its possibly null center, and for an information
 * button.
 */
package ch.brivono.synetor.android.adapters

import ch.brivono.synetor.app.redux.states.CenterItem

interface SpecialtyAdapterItemListener {
    fun onSpecialtyClicked(model: CenterItem?)
    fun onInformationButtonClicked()
}
