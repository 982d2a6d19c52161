/*
 * Shows establishment rows in a RecyclerView through a ListAdapter, which compares each newly
 * submitted list with diffCallback. getItemViewType turns each Row subtype into an integer
 * constant, onCreateViewHolder inflates a layout for that constant, and onBindViewHolder casts the
 * holder back to the class made for that subtype before binding it. Taps are passed on to the
 * EstablishmentListener. Both kinds of center row share one holder class, whose map view follows
 * the attach, detach and recycle callbacks.
 */
package ch.brivono.synetor.android.adapters.establishment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ch.brivono.synetor.android.R
import ch.brivono.synetor.android.adapters.establishment.viewholders.EstablishmentAboutViewHolder
import ch.brivono.synetor.android.adapters.establishment.viewholders.EstablishmentCenterViewHolder
import ch.brivono.synetor.android.adapters.establishment.viewholders.EstablishmentHeaderViewHolder
import ch.brivono.synetor.android.adapters.establishment.viewholders.EstablishmentOtherTitleViewHolder
import ch.brivono.synetor.android.adapters.establishment.viewholders.EstablishmentWebsiteViewHolder
import ch.brivono.synetor.app.viewmodels.EstablishmentViewModel
import ch.brivono.synetor.app.viewmodels.EstablishmentViewModel.Row

/**
 * Two rows count as the same item only when they are the same subtype and their key fields match;
 * rows of different subtypes never match. For example, OtherSpecialtyHeader rows with counts 3 and
 * 4 are different items, so DiffUtil removes one and inserts the other rather than updating it in
 * place.
 */
internal val diffCallback = object : DiffUtil.ItemCallback<EstablishmentViewModel.Row>() {
    override fun areItemsTheSame(
        oldItem: EstablishmentViewModel.Row,
        newItem: EstablishmentViewModel.Row
    ): Boolean {
        return if (oldItem is EstablishmentViewModel.Row.OtherSpecialtyHeader && newItem is EstablishmentViewModel.Row.OtherSpecialtyHeader) {
            oldItem.otherSpecialtyCentersCount == newItem.otherSpecialtyCentersCount
        } else if (oldItem is EstablishmentViewModel.Row.Establishment && newItem is EstablishmentViewModel.Row.Establishment) {
            oldItem.establishment == newItem.establishment
        } else if (oldItem is EstablishmentViewModel.Row.SpecialtyCenter && newItem is EstablishmentViewModel.Row.SpecialtyCenter) {
            oldItem.specialty == newItem.specialty && oldItem.center == newItem.center
        } else if (oldItem is EstablishmentViewModel.Row.OtherSpecialtyCenter && newItem is EstablishmentViewModel.Row.OtherSpecialtyCenter) {
            oldItem.center == newItem.center
        } else if (oldItem is EstablishmentViewModel.Row.About && newItem is EstablishmentViewModel.Row.About) {
            oldItem.text == newItem.text
        } else if (oldItem is EstablishmentViewModel.Row.Website && newItem is EstablishmentViewModel.Row.Website) {
            oldItem.website == newItem.website
        } else {
            false
        }
    }

    // Called only for pairs that areItemsTheSame accepted. It uses the Row types' equals, so an
    // OtherSpecialtyCenter with the same center but a different field in equals is rebound in
    // place.
    override fun areContentsTheSame(
        oldItem: EstablishmentViewModel.Row,
        newItem: EstablishmentViewModel.Row
    ): Boolean {
        return oldItem == newItem
    }
}

class EstablishmentAdapter(private val listener: EstablishmentListener) : ListAdapter<Row, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * These values must stay distinct, and getItemViewType and onCreateViewHolder must use the
     * same ones.
     */
    private val _establishmentType = 0
    private val _centerType = 1
    private val _otherTitleType = 2
    private val _otherCenterType = 3
    private val _aboutType = 4
    private val _websiteType = 5

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            _establishmentType -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_item_establishment_header, parent, false)
                EstablishmentHeaderViewHolder(view)
            }
            // Both center row kinds use the same layout and holder and differ only in the
            // arguments that onBindViewHolder passes.
            _centerType, _otherCenterType -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_item_center, parent, false)
                EstablishmentCenterViewHolder(view)
            }
            _otherTitleType -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_item_establishment_other_title, parent, false)
                EstablishmentOtherTitleViewHolder(view)
            }
            _aboutType -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_item_establishment_information, parent, false)
                EstablishmentAboutViewHolder(view)
            }
            _websiteType -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_item_establishment_web_button, parent, false)
                EstablishmentWebsiteViewHolder(view)
            }
            else -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_item_establishment_other_title, parent, false)
                EstablishmentOtherTitleViewHolder(view)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it must cover every Row subtype. An empty list skips it
        // and returns -1.
        if (currentList.isNotEmpty()) {
            return when (getItem(position)) {
                is Row.About -> _aboutType
                is Row.Establishment -> _establishmentType
                is Row.OtherSpecialtyHeader -> _otherTitleType
                is Row.OtherSpecialtyCenter -> _otherCenterType
                is Row.SpecialtyCenter -> _centerType
                is Row.Website -> _websiteType
            }
        }
        return -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = getItem(position)

        // Each cast depends on getItemViewType and onCreateViewHolder pairing this subtype with
        // the matching holder class; a mismatch throws ClassCastException.
        when (currentItem) {
            is Row.About -> (holder as EstablishmentAboutViewHolder).bind(currentItem)
            is Row.Establishment -> (holder as EstablishmentHeaderViewHolder).bind(currentItem)
            is Row.OtherSpecialtyHeader -> (holder as EstablishmentOtherTitleViewHolder).bind(
                currentItem
            )
            is Row.OtherSpecialtyCenter -> (holder as EstablishmentCenterViewHolder).bind(
                currentItem.center,
                null,
                false,
                currentItem.isExpanded,
                currentItem.urlString,
                listener
            )
            is Row.SpecialtyCenter -> (holder as EstablishmentCenterViewHolder).bind(
                currentItem.center,
                currentItem.specialty,
                true,
                true,
                currentItem.urlString,
                listener
            )
            is Row.Website -> {
                (holder as EstablishmentWebsiteViewHolder).bind()
                // The listener is set again on every bind and replaces the previous one, so a
                // recycled holder opens the website of the row it is currently showing.
                holder.itemView.setOnClickListener {
                    listener.onWebButtonClicked(currentItem.website)
                }
            }
        }
    }

    /**
     * The map view resumes while its row is on screen.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is EstablishmentCenterViewHolder) {
            holder.resumeMapView()
        }
    }

    /**
     * The map view pauses when its row leaves the window, to match the resume above.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is EstablishmentCenterViewHolder) {
            holder.pauseMapView()
        }
    }

    /**
     * The map view is destroyed when the holder is recycled, before the holder is reused for
     * another position.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is EstablishmentCenterViewHolder) {
            holder.destroyMapView()
        }
    }
}
