/*
 * Callback onboarding pages use to report a button tap, with the button's action and the page's
 * position.
 */
package ch.brivono.synetor.android.adapters

import ch.brivono.synetor.android.utils.OnboardingButtonAction

interface OnboardingListener {

    fun onButtonClicked(buttonAction: OnboardingButtonAction, pagePosition: Int)
}
