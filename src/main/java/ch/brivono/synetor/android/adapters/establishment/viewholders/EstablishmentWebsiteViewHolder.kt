/*
 * Holds the establishment website button row; bind sets nothing and returns the inflated root view
 * unchanged.
 */
package ch.brivono.synetor.android.adapters.establishment.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ch.brivono.synetor.android.databinding.ViewItemEstablishmentWebButtonBinding

class EstablishmentWebsiteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding = ViewItemEstablishmentWebButtonBinding.bind(itemView)

    fun bind(): View = binding.apply {

    }.root
}
