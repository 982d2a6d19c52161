/*
 * Serializable onboarding position, defaulting to zero; its empty companion hosts extension
 * lenses.
 */
package ch.brivono.synetor.app.redux.states

import kotlinx.serialization.Serializable

@Serializable
data class OnBoardingState(val position: Int = 0) {
  companion object
}
