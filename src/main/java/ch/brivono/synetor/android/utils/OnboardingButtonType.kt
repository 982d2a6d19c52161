/*
 * Lists the three onboarding button styles, each styled by the extension functions in
 * OnboardingUtil.
 */
package ch.brivono.synetor.android.utils

enum class OnboardingButtonType {
    SimpleText,
    SimpleRounded,
    AdvancedRounded;
}
