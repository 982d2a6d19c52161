/*
 * Arrow lenses over ModelState, each pairing a getter for one field with a setter that returns a
 * data-class copy with only that field replaced, so state can be read or updated without mutation
 * and composed with other optics.
 */
package ch.brivono.synetor.app.redux.states

import arrow.optics.PLens
import ch.brivono.synetor.app.sqldelight.DistrictItem

/**
 * Lenses focusing on the fields of [ModelState].
 */
val ModelState.Companion.isOnboardingDone: PLens<ModelState, ModelState, Boolean, Boolean>
  get() = PLens(
    get = { modelState -> modelState.isOnboardingDone },
    set = { modelState, value -> modelState.copy(isOnboardingDone = value) }
  )

val ModelState.Companion.nullableDistrict: PLens<ModelState, ModelState, DistrictItem?, DistrictItem?>
  get() = PLens(
    get = { modelState -> modelState.district },
    set = { modelState, value -> modelState.copy(district = value) }
  )

/**
 * The focus type is nullable, so setting null clears the position and get may return null.
 */
val ModelState.Companion.nullablePosition: PLens<ModelState, ModelState, Position?, Position?>
  get() = PLens(
    get = { modelState -> modelState.position },
    set = { modelState, value -> modelState.copy(position = value) }
  )

val ModelState.Companion.isLocationAuthorized: PLens<ModelState, ModelState, Boolean, Boolean>
  get() = PLens(
    get = { modelState -> modelState.isLocationAuthorized },
    set = { modelState, value -> modelState.copy(isLocationAuthorized = value) }
  )

/**
 * Each access of this getter builds a new PLens; source and target types match, so it behaves as a
 * plain lens.
 */
val ModelState.Companion.transportMode: PLens<ModelState, ModelState, TransportMode, TransportMode>
  get() = PLens(
    get = { modelState -> modelState.transportMode },
    set = { modelState, value -> modelState.copy(transportMode = value) }
  )
