/*
 * Arrow lenses over DashboardState, for reducers that work on a single field. Each property builds
 * a new PLens on every access, and its setter goes through the data class copy.
 */
package ch.brivono.synetor.app.redux.states

import arrow.optics.PLens

/**
 * The setter returns a copy with only this field replaced, leaving the source state unchanged.
 */
public inline val DashboardState.Companion.specialtyList: PLens<DashboardState, DashboardState, List<SpecialtyItem>, List<SpecialtyItem>> get() = PLens({ dashboardState -> dashboardState.specialtyList }, { dashboardState, value -> dashboardState.copy(specialtyList = value) })

/**
 * Replacing informationList leaves specialtyList and specialty as they were.
 */
public inline val DashboardState.Companion.informationList: PLens<DashboardState, DashboardState, List<InformationItem>, List<InformationItem>> get() = PLens({ dashboardState -> dashboardState.informationList }, { dashboardState, value -> dashboardState.copy(informationList = value) })

/**
 * Focuses on the nullable field itself, so setting null clears the specialty.
 */
public inline val DashboardState.Companion.nullableSpecialty:
		PLens<DashboardState, DashboardState, SpecialtyState?, SpecialtyState?> get() =
    PLens({ dashboardState -> dashboardState.specialty }, { dashboardState, value -> dashboardState.copy(specialty = value) })
