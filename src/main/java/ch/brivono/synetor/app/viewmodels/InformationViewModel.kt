/*
 * Turns the topmost modal in the app store into display rows and an optional footer for an
 * information screen. The store state is narrowed to the last modal when it is an information
 * modal, and its row then feeds two flows, one building the row list and one building the footer.
 * Each flow drops consecutive repeats. The static case is also read once at construction.
 */
package ch.brivono.synetor.app.viewmodels

import ch.brivono.synetor.app.extensions.isValidURL
import ch.brivono.synetor.app.redux.AppAction
import ch.brivono.synetor.app.redux.states.InformationItemRow
import ch.brivono.synetor.app.redux.states.ModalState
import ch.brivono.synetor.app.redux.states.headerUrlString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.runBlocking

class InformationViewModel : ViewModel() {
    /**
     * Non-null only when the first row received is static information; it is set once in init and
     * does not follow later rows.
     */
    val staticInformationRow: InformationItemRow.StaticInformation?

    private val state =
        store.state
            .map { it.view.modals?.lastOrNull() as? ModalState.InformationModal }
            .mapNotNull { it?.informationRow }

    /**
     * The constructing thread waits here, so construction does not finish while no information
     * modal with a row is on top.
     */
    init {
        // Blocks until the topmost information modal provides its first row
        staticInformationRow = runBlocking { state.first() as? InformationItemRow.StaticInformation }
    }

    sealed class Row {
        data class HeaderImage(
            val urlString: String,
            val backgroundColor: String,
        ) : Row()

        data class Title(
            val title: String,
        ) : Row()

        data class Subtitle(
            val subtitle: String,
        ) : Row()

        data class Content(
            val content: String,
        ) : Row()

        data class Button(
            val link: String,
        ) : Row()

        object StaticHeaderImage : Row()

        object StaticTitle : Row()

        object StaticSubtitle : Row()

        object StaticContent : Row()

        object StaticAdditionalInfo : Row()

        object StaticButton : Row()
    }

    sealed class Footer {
        data class Button(
            val link: String,
        ) : Footer()

        object StaticButton : Footer()
    }

    var rows =
        state.map { informationRow ->
            when (informationRow) {
                is InformationItemRow.InformationItem -> {
                    val info = informationRow.informationItem
                    // Only non-null fields become rows, always in header, title, subtitle, content
                    // order; an item with just a title and content yields [Title, Content].
                    buildList {
                        info.headerUrlString?.let { add(Row.HeaderImage(it, info.backgroundColor)) }
                        info.title?.let { add(Row.Title(it)) }
                        info.subtitle?.let { add(Row.Subtitle(it)) }
                        info.content?.let { add(Row.Content(it)) }
                    }
                }
                is InformationItemRow.StaticInformation -> {
                    // Static information always yields these same five marker rows, whatever the
                    // item holds.
                    buildList {
                        add(Row.StaticHeaderImage)
                        add(Row.StaticTitle)
                        add(Row.StaticSubtitle)
                        add(Row.StaticContent)
                        add(Row.StaticAdditionalInfo)
                    }
                }
            }
        }.distinctUntilChanged()

    var footer =
        state.map { informationRow ->
            when (informationRow) {
                is InformationItemRow.InformationItem -> {
                    // Emits null when the link is missing or fails isValidURL, so the footer flow
                    // can carry null.
                    informationRow.informationItem.link?.let { link ->
                        link.takeIf(String::isValidURL)?.let { validLink ->
                            Footer.Button(validLink)
                        }
                    }
                }
                is InformationItemRow.StaticInformation -> {
                    Footer.StaticButton
                }
            }
        }.distinctUntilChanged()

    /**
     * Only sends the action; any change to the modal stack comes back through the store state.
     */
    fun dismiss() = store.send(AppAction.View.InformationModalView.Dismiss)
}
