package ch.brivono.synetor.app.redux.states

import arrow.optics.PLens

/**
 * Lens focusing on the position of [OnBoardingState].
 */
val OnBoardingState.Companion.position: PLens<OnBoardingState, OnBoardingState, Int, Int>
  get() = PLens(
    get = { onBoardingState -> onBoardingState.position },
    set = { onBoardingState, value -> onBoardingState.copy(position = value) }
  )
