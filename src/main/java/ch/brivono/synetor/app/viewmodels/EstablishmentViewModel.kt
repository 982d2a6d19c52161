/*
 * Turns the store's state into display data for an establishment modal: it watches the top modal
 * and, when that is an establishment modal, derives a title, a loading flag and an ordered list of
 * rows. User actions go back to the store as actions, so no state changes here. The establishment
 * id and transport mode are read once with blocking calls at construction, which waits until the
 * store yields an establishment modal.
 */
package ch.brivono.synetor.app.viewmodels

import ch.brivono.synetor.app.redux.AppAction
import ch.brivono.synetor.app.redux.states.CenterItem
import ch.brivono.synetor.app.redux.states.EstablishmentItem
import ch.brivono.synetor.app.redux.states.EstablishmentState
import ch.brivono.synetor.app.redux.states.ModalState
import ch.brivono.synetor.app.redux.states.SpecialtyItem
import ch.brivono.synetor.app.redux.states.TransportMode
import ch.brivono.synetor.app.redux.states.backgroundUrlString

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class EstablishmentViewModel : ViewModel() {

	sealed class Row {
		data class Establishment(val establishment: EstablishmentItem?) : Row()
		data class SpecialtyCenter(
			val specialty: SpecialtyItem,
			val center: CenterItem,
			val urlString: String?
		) : Row()

		data class OtherSpecialtyHeader(val otherSpecialtyCentersCount: Int) : Row()
		data class OtherSpecialtyCenter(
			val center: CenterItem,
			val isExpanded: Boolean,
			val urlString: String?
		) : Row()

		data class About(val text: String) : Row()
		data class Website(val website: String) : Row()
	}


	/**
	 * Only the last modal counts; emissions where it is another kind or has no state are dropped,
	 * so the flows below keep their previous values.
	 */
	private val state: Flow<EstablishmentState> = store.state
		.map { it.view.modals?.lastOrNull() as? ModalState.EstablishmentModal }
		.mapNotNull { it?.state }

	/**
	 * Read once, so refreshData keeps requesting this id even if the modal's state later changes.
	 */
	private val establishmentId: Int = runBlocking { state.first().establishmentId }
	val selectedTransportMode: TransportMode = runBlocking { store.state.first().model.transportMode }

	var navigationTitle: Flow<String> = state.mapNotNull {
		it.establishment?.name
	}.distinctUntilChanged()

	var isLoading: Flow<Boolean> = state.map {
		it.isLoading
	}.distinctUntilChanged()

	@Suppress("ComplexMethod")
	var rows: Flow<List<Row>> = state.map { state: EstablishmentState ->
		val rows: MutableList<Row> = mutableListOf()

		val establishment = state.establishment

		// establishment
		rows += Row.Establishment(
			establishment = establishment
		)

		// selected specialty and center
		val selectedSpecialty = state.selectedSpecialty
		val selectedCenter = state.selectedCenter
		// The background image falls back from the selected center to the establishment; if both
		// are null, the row gets null.
		val urlString = state.selectedCenter.backgroundUrlString
			?: state.establishment?.backgroundUrlString

		rows += Row.SpecialtyCenter(
			specialty = selectedSpecialty,
			center = selectedCenter,
			urlString = urlString
		)

		// Until the establishment is loaded, the list holds only the first two rows.
		if (establishment != null) {

			// all other centers
			val otherCenters = establishment.centers.filter { center ->
				center.identifier != state.selectedCenter.identifier
			}
			// The header counts the centers other than the selected one, e.g. 4 centers gives 3;
			// with only the selected center, no header is added.
			if (otherCenters.isEmpty().not()) {
				rows += Row.OtherSpecialtyHeader(
					otherSpecialtyCentersCount = otherCenters.count()
				)
			}
			otherCenters.forEach { center ->
				val isExpanded = state.selectedCenterIds.contains(center.identifier)
				val urlStr = center.backgroundUrlString ?: establishment.backgroundUrlString
				rows += Row.OtherSpecialtyCenter(
					center = center,
					isExpanded = isExpanded,
					urlString = urlStr
				)
			}

			// about this center
			establishment.infoDescription.let { about ->
				if (about.isNotEmpty()) {
					rows += Row.About(
						text = about
					)
				}
			}

			// website
			establishment.website?.let { website ->
				if (website.isNotEmpty()) {
					rows += Row.Website(
						website = website
					)
				}
			}
		}

		rows
	}.distinctUntilChanged()

	fun refreshData() {
		store.send(AppAction.Model.GetEstablishment(establishmentId))
	}

	fun dismiss() {
		store.send(AppAction.View.EstablishmentModalView.Dismiss)
	}

	/**
	 * Whether the center opens or closes is left to the store; the result comes back through
	 * selectedCenterIds.
	 */
	fun expandOrCollapse(center: CenterItem) {
		store.send(AppAction.View.EstablishmentModalView.ExpandOrCollapse(center))
	}

}
