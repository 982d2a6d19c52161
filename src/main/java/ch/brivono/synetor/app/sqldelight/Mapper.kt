/*
 * Converts network response objects into the District, Specialty, Information and Establishment
 * types, and those types into the item classes used by the redux states. Data moves in two steps:
 * response to model, where identifiers are converted with toLong, then model to item, where fields
 * are copied as they are. Each list variant maps element by element, so the output keeps the
 * input's order and size, and an empty list gives an empty list.
 */
package ch.brivono.synetor.app.sqldelight

import ch.brivono.synetor.District
import ch.brivono.synetor.Establishment
import ch.brivono.synetor.Information
import ch.brivono.synetor.Specialty
import ch.brivono.synetor.app.redux.states.EstablishmentItem
import ch.brivono.synetor.app.redux.states.InformationItem
import ch.brivono.synetor.app.redux.states.SpecialtyItem
import ch.brivono.synetor.app.services.responses.DistrictResponse
import ch.brivono.synetor.app.services.responses.EstablishmentResponse
import ch.brivono.synetor.app.services.responses.InformationResponse
import ch.brivono.synetor.app.services.responses.SpecialtyResponse

fun List<DistrictResponse>.toDistricts(): List<District> = map { it.toDistrict() }
fun DistrictResponse.toDistrict(): District = District(
    this.identifier.toLong(),
    this.name
)

/**
 * Identifier and name are already in their final types, so they pass through unchanged.
 */
fun List<District>.toDistrictItems(): List<DistrictItem> = map { it.toDistrictItem() }
fun District.toDistrictItem(): DistrictItem = DistrictItem(
    this.identifier,
    this.name
)

fun List<Specialty>.toSpecialtyItems(): List<SpecialtyItem> = map { it.toSpecialtyItem() }
fun List<SpecialtyResponse>.toSpecialties(): List<Specialty> = map { it.toSpecialty() }
/**
 * A null shortName falls back to the full name, so Specialty never receives a null short name from
 * this mapper.
 */
fun SpecialtyResponse.toSpecialty(): Specialty = Specialty(
    this.identifier.toLong(),
    this.name,
    this.shortName ?: this.name,
    this.icon,
    this.largeIcon
)

fun Specialty.toSpecialtyItem(): SpecialtyItem = SpecialtyItem(
    this.identifier,
    this.name,
    this.shortName,
    this.icon,
    this.largeIcon
)

fun List<Information>.toInformationItems(): List<InformationItem> = map { it.toInformationItem() }
fun List<InformationResponse>.toInformations(): List<Information> = map { it.toInformation() }
/**
 * Arguments are positional, so their order must stay in step with the Information constructor's
 * parameters; swapping two String fields would still compile.
 */
fun InformationResponse.toInformation(): Information = Information(
    this.identifier.toLong(),
    this.createdAt,
    this.title,
    this.subtitle,
    this.content,
    this.link,
    this.coverImagePath,
    this.backgroundColor,
    this.textColor,
    this.headerImagePath
)

fun Information.toInformationItem(): InformationItem = InformationItem(
    this.identifier,
    this.createdAt,
    this.title,
    this.subtitle,
    this.content,
    this.link,
    this.coverImagePath,
    this.backgroundColor,
    this.textColor,
    this.headerImagePath
)

/**
 * npa is converted with toLong like the identifier; the other fields pass through positionally in
 * constructor order.
 */
fun EstablishmentResponse.toEstablishment() = Establishment(
    this.identifier.toLong(),
    this.name,
    this.address,
    this.additionalAddress,
    this.npa.toLong(),
    this.city,
    this.website,
    this.corporate,
    this.iconPath,
    this.backgroundImagePath,
    this.infoDescription
)

fun List<EstablishmentResponse>.toEstablishments() = map { it.toEstablishment() }

/**
 * The final argument starts the item with an empty list; nothing from the Establishment fills it
 * here.
 */
fun Establishment.toEstablishmentItem() = EstablishmentItem(
    this.identifier,
    this.name,
    this.address,
    this.additionalAddress,
    this.npa,
    this.city,
    this.website,
    this.corporate,
    this.iconPath,
    this.backgroundImagePath,
    this.infoDescription,
    listOf()
)

/**
 * Only exactly 1 maps to true; 0, 2 or -1 all give false.
 */
private fun Long.toBoolean() = this == 1L
