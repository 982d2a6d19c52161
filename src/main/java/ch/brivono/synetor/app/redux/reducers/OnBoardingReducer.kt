/*
 * Moves the onboarding page position one step forward or back, ignores all other actions, and
 * never emits effects.
 */
package ch.brivono.synetor.app.redux.reducers

import ch.brivono.synetor.app.redux.AppAction
import ch.brivono.synetor.app.redux.states.OnBoardingState
import ch.brivono.synetor.redux.Effect
import ch.brivono.synetor.redux.Reducer
import kotlin.math.max

class OnBoardingReducer {
    internal val onBoardingReducer: Reducer<OnBoardingState, AppAction, AppEnvironment> = Reducer { onBoardingState, action, _ ->
        when (action) {
            is AppAction.View.OnBoardingView.OnBoardingNextPage -> {
                onBoardingState.modifyInPlace {
                    // No upper bound is applied here, so repeated next actions keep increasing
                    // position.
                    it.copy(position = it.position + 1)
                }
                Effect.none()
            }
            is AppAction.View.OnBoardingView.OnBoardingPreviousPage -> {
                onBoardingState.modifyInPlace {
                    // The position is clamped at zero: from 0 a previous action leaves it at 0,
                    // and from 3 it gives 2.
                    val position = max(0, it.position - 1)
                    it.copy(position = position)
                }
                Effect.none()
            }
            else -> Effect.none()
        }
    }

    companion object {
        val instance: OnBoardingReducer = OnBoardingReducer()
    }
}
