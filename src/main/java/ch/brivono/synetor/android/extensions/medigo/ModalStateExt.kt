/*
 * Turns modal states into string labels. toModalTags gives one tag per state, drops
 * static-information rows other than DISTRICT_VD, and removes duplicates. name() gives a label per
 * modal type; for OnBoarding it differs from the "OnBoardingFragment" tag.
 */
package ch.brivono.synetor.android.extensions.medigo

import ch.brivono.synetor.app.redux.states.InformationItemRow
import ch.brivono.synetor.app.redux.states.ModalState
import ch.brivono.synetor.app.redux.states.StaticInformation

/**
 * Tags are collected into a set, so two states that map to the same tag count once.
 */
fun List<ModalState>.toModalTags() = mapNotNull {
    when (it) {
        is ModalState.EstablishmentModal -> "EstablishmentModal"
        is ModalState.InformationModal ->
            when (it.informationRow) {
                is InformationItemRow.InformationItem -> "InformationModal"
                is InformationItemRow.StaticInformation ->
                    when (it.informationRow.staticInformation) {
                        // Only this static-information value gets a tag; mapNotNull drops all the
                        // others.
                        StaticInformation.DISTRICT_VD -> "InformationVaudModal"
                        else -> null
                    }
            }
        is ModalState.OnBoarding -> "OnBoardingFragment"
    }
}.toSet()

fun ModalState.name() = when (this) {
    is ModalState.EstablishmentModal -> "EstablishmentModal"
    is ModalState.InformationModal -> "InformationModal"
    is ModalState.OnBoarding -> "OnBoarding"
}
