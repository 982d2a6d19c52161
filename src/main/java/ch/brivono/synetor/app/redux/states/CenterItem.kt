package ch.brivono.synetor.app.redux.states

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding requires every key, even nullable ones. Nested item types
 * must be serializable too.
 */
@Serializable
data class CenterItem(
    val identifier: Long,
    val name: String,
    val address: String?,
    val additionalAddress: String?,
    val city: String,
    val npa: Long,
    val backgroundImagePath: String?,
    val detailDescription: String,
    val attendance: Long?,
    val establishmentID: Long?,
    val schedules: List<ScheduleItem>,
    val specialty: SpecialtyItem?,
    val longitude: Double?,
    val latitude: Double?,
    val bicycling: TransportModeItem?,
    val driving: TransportModeItem?,
    val transit: TransportModeItem?,
    val walking: TransportModeItem?,
)
