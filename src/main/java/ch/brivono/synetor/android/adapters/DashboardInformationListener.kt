/*
 * Callback the dashboard information list uses to report the tapped row.
 */
package ch.brivono.synetor.android.adapters

import ch.brivono.synetor.app.redux.states.InformationItemRow

interface DashboardInformationListener {

    fun onInformationItemClicked(item: InformationItemRow)
}
