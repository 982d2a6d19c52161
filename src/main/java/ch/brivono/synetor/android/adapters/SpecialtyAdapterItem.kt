/*
 * Holds the data for one row of a specialty list; each field is nullable or defaulted, and only
 * isSkeleton can change after construction.
 */
package ch.brivono.synetor.android.adapters

import ch.brivono.synetor.app.redux.states.CenterItem
import ch.brivono.synetor.app.viewmodels.SpecialtyViewModel

data class SpecialtyAdapterItem (
    val center: CenterItem? = null,
    val timeAndDistance: String? = null,
    val isRecommended: Boolean = false,
    var isSkeleton: Boolean = false,
    val headerView: SpecialtyViewModel.Row.SpecialtyTitle? = null,
    val closeHeaderData: Int? = null
)
