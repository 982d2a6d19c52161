/*
 * Holds one onboarding page: its index, title, description, image and reassignable button list.
 */
package ch.brivono.synetor.android.utils

data class OnboardingData(
    val pagePosition: Int,
    val titleRes: Int,
    val descriptionRes: Int,
    val imageRes: Int,
    var buttonList: List<OnboardingButtonData>
)
