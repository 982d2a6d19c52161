/*
 * Lists the three actions an onboarding button can carry.
 */
package ch.brivono.synetor.android.utils

enum class OnboardingButtonAction {
    Continue,
    GetLocalisation,
    Finish
}
