/*
 * Maps charge indicators and center items to drawable, string, color and style resources, and
 * builds display text for closing time and day ranges. Each charge mapper returns null for a null
 * indicator. NO_DATA and CLOSE share a drawable and colors but get different text. The open-state
 * mappers treat a null center as closed.
 */
package ch.brivono.synetor.android.extensions.medigo

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import ch.brivono.synetor.android.R
import ch.brivono.synetor.app.redux.states.CenterItem
import ch.brivono.synetor.app.redux.states.ChargeIndicator
import ch.brivono.synetor.app.redux.states.closedAt
import ch.brivono.synetor.app.redux.states.isOpen

@DrawableRes
fun ChargeIndicator?.chargeDrawableRes(): Int? = when (this) {
    ChargeIndicator.NO_DATA -> R.drawable.ic_speciality_charge_no_data
    ChargeIndicator.CLOSE -> R.drawable.ic_speciality_charge_no_data
    ChargeIndicator.LOW -> R.drawable.ic_charge_low
    ChargeIndicator.MEDIUM -> R.drawable.ic_charge_medium
    ChargeIndicator.IMPORTANT -> R.drawable.ic_charge_important
    null -> null
}

@StringRes
fun ChargeIndicator?.chargeTextRes(): Int? = when (this) {
    ChargeIndicator.NO_DATA -> R.string.speciality_charge_no_data
    ChargeIndicator.CLOSE -> R.string.speciality_charge_closed
    ChargeIndicator.LOW -> R.string.speciality_charge_low
    ChargeIndicator.MEDIUM -> R.string.speciality_charge_medium
    ChargeIndicator.IMPORTANT -> R.string.speciality_charge_important
    null -> null
}

@ColorRes
fun ChargeIndicator?.chargeBackgroundColorRes(): Int? = when (this) {
    ChargeIndicator.NO_DATA -> R.color.prune_200
    ChargeIndicator.CLOSE -> R.color.prune_200
    ChargeIndicator.LOW -> R.color.green_400
    ChargeIndicator.MEDIUM -> R.color.yellow_400
    ChargeIndicator.IMPORTANT -> R.color.red_400
    null -> null
}

@ColorRes
fun ChargeIndicator?.chargeTextColorRes(): Int? = when (this) {
    ChargeIndicator.NO_DATA -> R.color.prune_900
    ChargeIndicator.CLOSE -> R.color.prune_900
    ChargeIndicator.LOW -> R.color.green_900
    ChargeIndicator.MEDIUM -> R.color.yellow_900
    ChargeIndicator.IMPORTANT -> R.color.red_900
    null -> null
}

@StringRes
fun CenterItem?.openStringRes(): Int {
    // A null receiver makes isOpen null, which falls to the closed branch.
    return when (this?.isOpen) {
        true -> R.string.center_item_is_open
        else -> R.string.center_item_is_close
    }
}

@StyleRes
fun CenterItem?.openTextStyleRes(): Int {
    return when (this?.isOpen) {
        true -> R.style.Text_SfSemiBold_15_Green600
        else -> R.style.Text_SfRegular_15_Red600
    }
}

fun CenterItem?.formattedCloseString(context: Context): String? {
    // Returns null when the receiver or closedAt is null, before isOpen is checked.
    this?.closedAt ?: return null
    // A closed item that has a closedAt still gets the plain closed text, not its time.
    return when (this.isOpen) {
        // closedAt fills the placeholder in the close-at format string.
        true -> String.format(
            context.getString(R.string.specialty_item_close_at),
            this.closedAt
        )
        else -> context.getString(R.string.center_item_is_close)
    }
}

/**
 * Only the first and last entries are shown, so middle days and gaps are dropped. For example, [0,
 * 2, 4] gives the Monday and Friday labels joined by " - ".
 */
fun List<Long>.formattedDays(context: Context): String {
    return when {
        isEmpty() -> ""
        count() == 1 -> context.getString(first().dayStringRes())

        else -> listOf(first(), last())
            .joinToString(" - ") { context.getString(it.dayStringRes()) }
    }
}

@StringRes
fun Long.dayStringRes(): Int {
    return when (this) {
        0L -> R.string.monday
        1L -> R.string.tuesday
        2L -> R.string.wednesday
        3L -> R.string.thursday
        4L -> R.string.friday
        5L -> R.string.saturday
        6L -> R.string.sunday
        else -> R.string.monday
    }
}
