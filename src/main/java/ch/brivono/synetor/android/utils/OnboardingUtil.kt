/*
 * Defines the fixed content of the three onboarding pages and maps each button type to its look.
 * The companion object builds the pages once from shared button lists and collects them in order
 * in onboardingPages, whose index matches each page's pagePosition. The extension functions at the
 * end turn an OnboardingButtonType into a text colour, a background drawable and a LayoutParams
 * width. A caller reads a page's buttonList and styles each button from its type.
 */
package ch.brivono.synetor.android.utils

import android.view.ViewGroup.LayoutParams
import ch.brivono.synetor.android.R

class OnboardingUtil {
    companion object {

        /**
         * The positional null is iconRes, so this button carries no icon; page one holds this same
         * list by reference.
         */
        val continueButton = listOf(
            OnboardingButtonData(
            textRes = R.string.continue_button,
            null,
            buttonType = OnboardingButtonType.SimpleRounded,
            action = OnboardingButtonAction.Continue
        ))

        /**
         * Both choices on page two lead onward: one carries the GetLocalisation action, the other
         * a plain Continue.
         */
        val pageTwoButtons = listOf(
            OnboardingButtonData(
                textRes = R.string.use_localisation_button,
                iconRes = R.drawable.ic_localisation,
                buttonType = OnboardingButtonType.SimpleRounded,
                action = OnboardingButtonAction.GetLocalisation
            ),
            OnboardingButtonData(
                textRes = R.string.not_use_localisation_button,
                iconRes = null,
                buttonType = OnboardingButtonType.SimpleText,
                action = OnboardingButtonAction.Continue
            )
        )

        //Onboarding pages data
        val onboardingPageOne = OnboardingData(
            pagePosition = 0,
            titleRes = R.string.onboarding_page_one_title,
            descriptionRes = R.string.onboarding_page_one_description,
            imageRes = R.drawable.ic_onboarding_1,
            buttonList = continueButton
        )

        val onboardingPageTwo = OnboardingData(
            pagePosition = 1,
            titleRes = R.string.onboarding_page_two_title,
            descriptionRes = R.string.onboarding_page_two_description,
            imageRes = R.drawable.ic_onboarding_2,
            buttonList = pageTwoButtons
        )

        val onboardingPageThree = OnboardingData(
            pagePosition = 2,
            titleRes = R.string.onboarding_page_three_title,
            descriptionRes = R.string.onboarding_page_three_description,
            imageRes = R.drawable.ic_onboarding_3,
            buttonList = listOf(
                OnboardingButtonData(
                    textRes = R.string.terminate_button,
                    iconRes = R.drawable.ic_check_white,
                    buttonType = OnboardingButtonType.AdvancedRounded,
                    action = OnboardingButtonAction.Finish
                ))
        )

        // List To contain all the OnBoarding pages Data

        val onboardingPages = listOf(onboardingPageOne, onboardingPageTwo, onboardingPageThree)
    }
}

fun OnboardingButtonType.textColorRes(): Int {
    return if (this == OnboardingButtonType.AdvancedRounded) R.color.white
    else R.color.prune_600
}

/**
 * The when has no else branch, so adding a button type stops compiling until it gets a background
 * here.
 */
fun OnboardingButtonType.backgroundDrawableRes(): Int {
    return when (this) {
        OnboardingButtonType.SimpleText -> R.drawable.background_onboarding_text_button
        OnboardingButtonType.SimpleRounded -> R.drawable.background_onboarding_simple_button
        OnboardingButtonType.AdvancedRounded -> R.drawable.background_onboarding_advanced_button
    }
}

/**
 * SimpleText spans the full parent width; the rounded types wrap their content.
 */
fun OnboardingButtonType.widthType(): Int {
    return if (this == OnboardingButtonType.SimpleText) LayoutParams.MATCH_PARENT
    else LayoutParams.WRAP_CONTENT
}
