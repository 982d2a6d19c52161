/*
 * Describes one onboarding button: its text, optional icon, visual type and action.
 */
package ch.brivono.synetor.android.utils

data class OnboardingButtonData(
    val textRes: Int,
    val iconRes: Int?,
    val buttonType: OnboardingButtonType,
    val action: OnboardingButtonAction
)
