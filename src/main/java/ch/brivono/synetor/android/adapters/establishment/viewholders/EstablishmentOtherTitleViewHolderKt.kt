@file:JvmName("EstablishmentOtherTitleViewHolderKt")

package ch.brivono.synetor.android.adapters.establishment.viewholders

import android.content.Context
import ch.brivono.synetor.android.R

fun Int?.getOtherSpecialtyTitle(context: Context): String {
    // A null count gives an empty string. Counts above 1 use the plural title; 1, 0 and negative
    // counts use the singular.
    this ?: return ""
    return if (this > 1) {
        context.getString(R.string.establishment_other_specialties_title)
    } else {
        context.getString(R.string.establishment_other_specialty_title)
    }
}
