@file:JvmName("EstablishmentResponseKt")

package ch.brivono.synetor.app.services.responses

import ch.brivono.synetor.app.redux.states.EstablishmentItem

/**
 * Widens identifier and npa to Long. District and languages are not copied into the item.
 */
fun EstablishmentResponse.toEstablishmentItem() : EstablishmentItem {
    return EstablishmentItem(identifier.toLong(), name, address, additionalAddress,
            npa.toLong(), city, website, corporate, iconPath,
            backgroundImagePath, infoDescription, centers.map{ it.toCenterItem() })
}
