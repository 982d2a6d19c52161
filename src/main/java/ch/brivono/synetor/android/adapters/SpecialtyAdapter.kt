/*
 * Lists the centers for one specialty in a RecyclerView with three row kinds: a title header,
 * center rows, and a header over closed centers. getItemViewType picks the kind from each
 * SpecialtyAdapterItem, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * passes the item to that holder's bind. Skeleton items take the place of centers while loading
 * and are drawn as fading, pulsing placeholder images. The data list and the location-permission
 * flag are shared by all rows and are replaced together through updateData, which rebinds
 * everything.
 */
package ch.brivono.synetor.android.adapters

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ch.brivono.synetor.android.R
import ch.brivono.synetor.android.databinding.ViewItemSpecialtyBinding
import ch.brivono.synetor.android.databinding.ViewItemSpecialtyCloseHeaderBinding
import ch.brivono.synetor.android.databinding.ViewItemSpecialtyHeaderBinding
import ch.brivono.synetor.android.extensions.general.load
import ch.brivono.synetor.android.extensions.medigo.formattedCloseString
import ch.brivono.synetor.android.extensions.medigo.openStringRes
import ch.brivono.synetor.android.extensions.medigo.openTextStyleRes
import ch.brivono.synetor.android.views.specialty.SpecialtyChargeView
import ch.brivono.synetor.app.redux.states.CenterItem
import ch.brivono.synetor.app.redux.states.ChargeIndicator
import ch.brivono.synetor.app.redux.states.chargeIndicator
import ch.brivono.synetor.app.redux.states.iconUrlString
import ch.brivono.synetor.app.viewmodels.SpecialtyViewModel

class SpecialtyAdapter(
    private var data: List<SpecialtyAdapterItem>,
    private var hasLocationPermission: Boolean,
    private val listener: SpecialtyAdapterItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * onCreateViewHolder matches on these three ids in order. They must stay distinct, or the
     * first matching branch would take over the other kind.
     */
    var HEADER_TYPE = 0
        private set
    val ITEM_TYPE = 1
    val CLOSE_HEADER_TYPE = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_TYPE -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_item_specialty_header, parent, false)
                SpecialtyHeaderViewHolder(itemView)
            }
            ITEM_TYPE -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_item_specialty, parent, false)
                SpecialtyViewHolder(itemView)
            }
            CLOSE_HEADER_TYPE -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_item_specialty_close_header, parent, false)
                SpecialtyCloseHeaderViewHolder(itemView)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SpecialtyHeaderViewHolder -> {
                val specialtyItem = data[position]
                specialtyItem.headerView?.let { holder.bind(it) }
            }
            is SpecialtyViewHolder -> {
                val specialtyItem = data[position]
                // Skeleton rows fade further down the list: position 1 gets 0.7, position 2 gets
                // 0.4 and position 3 gets 0.1. Position 0 and any position after 3 stay fully
                // opaque. Real rows always get 1.0.
                val alpha = if (specialtyItem.isSkeleton && position != 0) {
                    when (position) {
                        1 -> 0.7f
                        2 -> 0.4f
                        3 -> 0.1f
                        else -> 1f
                    }
                } else {
                    1.0f
                }
                // Only the last row shows the bottom margin view.
                val isLastItem = position == data.size - 1
                holder.bind(
                    holder.itemView.context,
                    specialtyItem,
                    alpha,
                    position,
                    isLastItem,
                    hasLocationPermission,
                    listener,
                )
            }

            is SpecialtyCloseHeaderViewHolder -> {
                val data = data[position]
                val closeHeaderData = data.closeHeaderData
                closeHeaderData?.let { holder.bind(it) }
            }
        }
    }

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int): Int {
        // Only position 0 can be the title header, and only when its item carries headerView. Any
        // other row that has closeHeaderData becomes a close header, and all remaining rows are
        // center rows.
        return if (position == 0 && data[0].headerView != null) {
            HEADER_TYPE
        } else if (data[position].closeHeaderData != null) {
            CLOSE_HEADER_TYPE
        } else {
            ITEM_TYPE
        }
    }

    class SpecialtyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ViewItemSpecialtyBinding.bind(itemView)
        /** The skeleton pulse of the row bound last, cancelled when the holder is bound again. */
        private var loaderAnimator: ObjectAnimator? = null

        fun bind(
            context: Context,
            item: SpecialtyAdapterItem,
            skeletonAlpha: Float,
            position: Int,
            isLastItem: Boolean,
            hasLocationPermission: Boolean,
            listener: SpecialtyAdapterItemListener
        ): View {

            val centerItem = item.center
            val timeAndDistance = item.timeAndDistance
            // Skeleton rows never show the recommended styling, even when the item is flagged as
            // recommended.
            val isRecommended = item.isRecommended && !item.isSkeleton
            val isSkeleton = item.isSkeleton

            binding.run {

                // set appearance
                specialtyItemRecommendedContainer.isVisible = isRecommended
                specialtyItemRecommendedBackground.isVisible = isRecommended
                specialtyItemBottomMargin.isVisible = isLastItem

                // set skeleton
                specialtyItemCenterContainer.isVisible = !isSkeleton
                // Cancelling first stops the pulse left over from this holder's previous row. The
                // end listener then resets alpha to 1, and the skeleton alpha set just below
                // overrides that.
                loaderAnimator?.cancel()
                specialtyLoaderImage.run {
                    isVisible = isSkeleton
                    alpha = skeletonAlpha
                }
                // set center data
                specialtyItemCenterStatusContainer.run {
                    removeAllViews()
                    // A row without a center shows the CLOSE indicator. The container is emptied
                    // on each bind, so it holds only one indicator.
                    val indicator = centerItem?.chargeIndicator ?: ChargeIndicator.CLOSE
                    addView(SpecialtyChargeView(context, null, indicator, false))
                }
                specialtyItemCenterName.text = centerItem?.name

                // set distances
                specialtyItemCenterDistancesContainer.isVisible = timeAndDistance != null && hasLocationPermission
                specialtyItemCenterDistancesDuration.text = timeAndDistance

                // set open status
                specialtyItemOpenStatus.run {
                    // The open text and its style are set only when a center is present; otherwise
                    // the view keeps its current content.
                    centerItem?.run {
                        val openTextRes = openStringRes()
                        val openTextStyle = openTextStyleRes()
                        text = context.getString(openTextRes)
                        setTextAppearance(context, openTextStyle)
                    }
                }

                // set close status
                val openUntilText = centerItem?.formattedCloseString(context)
                // The separator and the close text both check whether the formatted string is null
                // or empty, so they appear and disappear together.
                specialtyItemStatusSeparator.isVisible = openUntilText.isNullOrEmpty().not()

                specialtyItemCloseStatus.run {
                    isVisible = openUntilText.isNullOrEmpty().not()
                    text = openUntilText
                }

                // Only skeleton rows pulse. Real rows stay at the alpha set above, after any
                // earlier pulse was cancelled.
                if (isSkeleton) {
                    startAnimation(position)
                }
            }

            setupUiListeners(centerItem, listener)

            return binding.root
        }

        private fun setupUiListeners(
            centerItem: CenterItem?,
            listener: SpecialtyAdapterItemListener
        ) {
            binding.apply {
                // The click passes centerItem as it is, so a skeleton row with no center reports
                // null to the listener.
                root.setOnClickListener { listener.onSpecialtyClicked(centerItem) }
                specialtyInformationButton.setOnClickListener { listener.onInformationButtonClicked() }
            }
        }

        private fun startAnimation(position: Int) {
            // With a single target value, the animation runs from the view's current alpha down to
            // 0.5. REVERSE with INFINITE repeat makes it pulse back and forth every 1000 ms until
            // it is cancelled, at the holder's next bind.
            loaderAnimator = ObjectAnimator.ofFloat(binding.specialtyLoaderImage, "alpha", 0.5f).apply {
                duration = 1000
                // Each row's pulse is delayed by 200 ms per position, so the skeleton rows ripple
                // down the list. For example, position 3 starts after 600 ms.
                startDelay = (position * 0.2 * 1000).toLong()
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        binding.specialtyLoaderImage.alpha = 1f
                    }
                })
                start()
            }
        }
    }

    class SpecialtyHeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val headerBinding = ViewItemSpecialtyHeaderBinding.bind(itemView)

        fun bind(data: SpecialtyViewModel.Row.SpecialtyTitle): View {
            headerBinding.run {
                specialtyTopImage.load(data.specialty.iconUrlString)
                specialtyTitle.text = data.specialty.name
                // While loading, the subtitle shows the loader text. Otherwise numberOfCenters
                // serves as both the plural quantity and the format argument; for example, 5
                // selects the matching plural form and fills in 5.
                specialtySubtitle.text = data.numberOfCenters.run {
                    if (data.isLoading) {
                        itemView.context.getString(R.string.specialty_subtitle_loader)
                    } else {
                        itemView.context.resources.getQuantityString(
                            R.plurals.specialty_subtitle, this, this
                        )
                    }
                }
            }
            return headerBinding.root
        }
    }

    class SpecialtyCloseHeaderViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val closeHeaderBinding = ViewItemSpecialtyCloseHeaderBinding.bind(itemView)
        fun bind(data: Int?): View {
            closeHeaderBinding.run {
                specialtyCloseCenterHeaderTitle.run {
                    // A null count hides the title, and getCloseCenterHeader then yields an empty
                    // string for its text.
                    isVisible = data != null
                    text = data?.getCloseCenterHeader(context)
                }
            }
            return closeHeaderBinding.root
        }
    }

    /**
     * Replaces the list and the permission flag together, then rebinds all rows, so each row sees
     * the same permission state.
     */
    fun updateData(data: List<SpecialtyAdapterItem>, hasLocationPermission: Boolean) {
        this@SpecialtyAdapter.data = data
        this@SpecialtyAdapter.hasLocationPermission = hasLocationPermission
        notifyDataSetChanged()
    }
}

/**
 * Builds the closed-centers heading. Null gives an empty string, a count above 1 uses the plural
 * string, and 1 or less uses the singular one. For example, 3 gives "3 " followed by the plural
 * text.
 */
fun Int?.getCloseCenterHeader(context: Context): String {
    this ?: return ""

    val centerText = if (this > 1) {
        context.getString(R.string.specialty_header_closed_centers)
    } else {
        context.getString(R.string.specialty_header_closed_center)
    }

    return "$this $centerText"
}
