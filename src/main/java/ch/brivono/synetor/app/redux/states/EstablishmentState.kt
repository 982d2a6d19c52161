package ch.brivono.synetor.app.redux.states

import kotlinx.serialization.Serializable

/**
 * EstablishmentState
 *
 * This data class represents the state of the currently selected establishment, its specialty,
 * and its centers.
 *
 * Fields:
 * - establishmentId: Identifier of the establishment.
 * - selectedSpecialty: The currently selected specialty for the establishment (SpecialtyItem).
 * - selectedCenter: The currently selected center for the establishment (CenterItem).
 * - establishment: The full EstablishmentItem object, if loaded.
 * - selectedCenterIds: List of selected center IDs.
 * - isLoading: Indicates if the establishment data is currently being loaded.
 */
@Serializable
data class EstablishmentState(
    val establishmentId: Int,    // ID of the establishment
    val selectedSpecialty: SpecialtyItem, // Currently selected specialty
    val selectedCenter: CenterItem, // Currently selected center
    val establishment: EstablishmentItem? = null, // Full establishment object, if loaded
    val selectedCenterIds: List<Long> = emptyList(), // List of selected center IDs
    val isLoading: Boolean = false,  // Loading state
)
