/*
 * Sets the title above the other specialties, choosing the singular or plural string from the
 * row's count of other specialty centers. Rows that are not Row.OtherSpecialtyHeader leave the
 * title unchanged. The choice is made in an Int? extension defined beside the class.
 */
package ch.brivono.synetor.android.adapters.establishment.viewholders

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ch.brivono.synetor.android.R
import ch.brivono.synetor.android.databinding.ViewItemEstablishmentOtherTitleBinding
import ch.brivono.synetor.app.viewmodels.EstablishmentViewModel.Row

class EstablishmentOtherTitleViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    private val binding = ViewItemEstablishmentOtherTitleBinding.bind(itemView)

    fun bind(item: Row): View = binding.apply {
        if (item is Row.OtherSpecialtyHeader) {
            val title = item.otherSpecialtyCentersCount.getOtherSpecialtyTitle(root.context)
            establishmentOtherCenterTitle.text = title
        }
    }.root
}

/**
 * A null count gives an empty string. A count above 1 gives the plural resource, and any other
 * count, including 0 or a negative one, gives the singular: 3 yields the plural title, while 1 or
 * 0 yield the singular.
 */
fun Int?.getOtherSpecialtyTitle(context: Context): String {
    this ?: return ""
    return if (this > 1) {
        context.getString(R.string.establishment_other_specialties_title)
    } else {
        context.getString(R.string.establishment_other_specialty_title)
    }
}
