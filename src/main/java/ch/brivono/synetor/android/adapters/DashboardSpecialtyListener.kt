/*
 * Callback the dashboard specialty list uses to report the tapped specialty.
 */
package ch.brivono.synetor.android.adapters

import ch.brivono.synetor.app.redux.states.SpecialtyItem

interface DashboardSpecialtyListener {

    fun onSpecialtyClicked(specialty: SpecialtyItem)
}
