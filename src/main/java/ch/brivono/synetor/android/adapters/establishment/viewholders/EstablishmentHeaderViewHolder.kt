/*
 * Fills the establishment header from a Row.Establishment: the icon image is loaded from its URL,
 * and the corporate group name and establishment name go into the two text views. Any other row
 * type leaves the views unchanged. A null establishment passes null to each of the three setters.
 */
package ch.brivono.synetor.android.adapters.establishment.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ch.brivono.synetor.android.databinding.ViewItemEstablishmentHeaderBinding
import ch.brivono.synetor.android.extensions.general.load
import ch.brivono.synetor.app.redux.states.iconUrlString
import ch.brivono.synetor.app.viewmodels.EstablishmentViewModel.Row

class EstablishmentHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding = ViewItemEstablishmentHeaderBinding.bind(itemView)

    fun bind(item: Row): View = binding.apply {
        when(item) {
            is Row.Establishment -> {
                establishmentHeaderImage.load(item.establishment?.iconUrlString)
                establishmentHeaderGroupName.text = item.establishment?.corporate
                establishmentHeaderTitle.text = item.establishment?.name
            }
            else -> {}
        }
    }.root
}
