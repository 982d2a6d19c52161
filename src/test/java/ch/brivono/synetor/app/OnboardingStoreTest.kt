/*
 * Follows onboarding through the global store. On a first start the model is not onboarded.
 * Building RootViewModel is enough to present the OnBoarding modal. finishOnBoarding then marks
 * onboarding done, empties the modal stack and writes the flag to state.json.
 */
package ch.brivono.synetor.app

import ch.brivono.synetor.app.redux.states.ModalState
import ch.brivono.synetor.app.viewmodels.OnBoardingViewModel
import ch.brivono.synetor.app.viewmodels.RootViewModel
import ch.brivono.synetor.app.viewmodels.store
import ch.brivono.synetor.helpers.FileDirectory
import ch.brivono.synetor.helpers.FileIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingStoreTest {

    @Test
    fun firstStartPresentsOnboardingAndFinishingMarksItDone() {
        assertFalse(store.state.value.model.isOnboardingDone)

        RootViewModel()
        assertEquals(listOf(ModalState.OnBoarding()), store.state.value.view.modals)

        OnBoardingViewModel().finishOnBoarding()
        assertTrue(store.state.value.model.isOnboardingDone)
        assertEquals(emptyList<ModalState>(), store.state.value.view.modals)
        // Reads the saved file back as text and checks only for the serialized flag, not the rest
        // of the file's layout.
        assertTrue(FileIO().read(FileDirectory.Documents, "state.json")!!.contains("\"isOnboardingDone\":true"))
    }
}
