/*
 * Binds one center card in the establishment list and handles its expand and collapse on tap. bind
 * sets every view from the CenterItem, taking visibility from the isExpanded argument: the
 * description, address, schedules and map are shown only when expanded. A tap on any card but the
 * first animates those views in or out and then reports the item to the listener. The map view's
 * lifecycle is exposed through forwarding methods that the holder never calls itself, so whoever
 * owns the holder must drive them.
 */
package ch.brivono.synetor.android.adapters.establishment.viewholders

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ch.brivono.synetor.android.adapters.establishment.EstablishmentListener
import ch.brivono.synetor.android.databinding.ViewItemCenterBinding
import ch.brivono.synetor.android.extensions.general.dpToPx
import ch.brivono.synetor.android.extensions.general.setMargins
import ch.brivono.synetor.android.extensions.medigo.formattedCloseString
import ch.brivono.synetor.android.extensions.medigo.openStringRes
import ch.brivono.synetor.android.extensions.medigo.openTextStyleRes
import ch.brivono.synetor.android.views.centers.CenterItemMapViewData
import ch.brivono.synetor.android.views.centers.CenterItemMapViewListener
import ch.brivono.synetor.app.redux.states.CenterItem
import ch.brivono.synetor.app.redux.states.SpecialtyItem
import ch.brivono.synetor.app.redux.states.chargeIndicator
import ch.brivono.synetor.app.redux.states.completeAddress
import ch.brivono.synetor.app.redux.states.schedulesRows
import ch.brivono.synetor.app.redux.states.isDurationAvailable

class EstablishmentCenterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding = ViewItemCenterBinding.bind(itemView)

    /**
     * Copied from the last bind call; the click handler reads the bind parameter instead of this
     * field.
     */
    var isExpanded = false

    fun bind(
        item: CenterItem,
        speciality: SpecialtyItem? = null,
        isFirst: Boolean,
        isExpanded: Boolean = false,
        urlString: String?,
        listener: EstablishmentListener
    ): View = binding.apply {
        this@EstablishmentCenterViewHolder.isExpanded = isExpanded
        // Group views that are defaulted to gone and visible when expanded
        val hiddenCollapsedViews = listOf(
            itemCenterDescription,
            centerItemAddress,
            centerItemSchedulesContainer,
            centerItemMapView
        )

        // Set first item specialized margin
        with(root) {
            // The first card gets 32 dp of top margin and every later card gets 8 dp, converted to
            // pixels.
            setMargins(
                topMargin = dpToPx(
                    if (isFirst) 32.0F else 8.0F
                )
            )
            // The first card cannot be clicked, so it keeps whatever expanded state bind gave it.
            isClickable = !isFirst
            isFocusable = !isFirst
        }

        root.setOnClickListener {
            if (!isFirst) {
                // This isExpanded is the bind argument captured in the closure, not the field.
                // Until the item is bound again, each tap takes the same branch.
                if (isExpanded) {
                    val translateAnimation = TranslateAnimation(
                        0.0F,
                        0.0F,
                        0.0F,
                        -hiddenCollapsedViews[0].height.toFloat()
                    )
                    translateAnimation.duration = 300
                    val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
                    alphaAnimation.duration = 100
                    val animationSet = AnimationSet(false)
                    animationSet.addAnimation(translateAnimation)
                    animationSet.addAnimation(alphaAnimation)
                    // fillAfter keeps the views at the animation's end transform after it
                    // finishes.
                    animationSet.fillAfter = true

                    hiddenCollapsedViews.forEach { it.startAnimation(animationSet) }
                    // The views are hidden right after their animation starts, and the collapsed
                    // bottom spacer is shown in their place.
                    hiddenCollapsedViews.forEach { it.isVisible = false }
                    centerItemCollapsedBottomMargin.isVisible = true
                } else {
                    val translateAnimation = TranslateAnimation(
                        0.0F,
                        0.0F,
                        -hiddenCollapsedViews[0].height.toFloat(),
                        0.0F
                    )
                    translateAnimation.duration = 200
                    val alphaAnimation = AlphaAnimation(.0f, 1.0f)
                    alphaAnimation.duration = 100
                    val animationSet = AnimationSet(false)
                    animationSet.addAnimation(translateAnimation)
                    animationSet.addAnimation(alphaAnimation)
                    animationSet.fillAfter = true

                    // The views are made visible before they are animated, so the slide down and
                    // fade in runs on views that are shown.
                    hiddenCollapsedViews.forEach { it.isVisible = true }
                    hiddenCollapsedViews.forEach { it.startAnimation(animationSet) }
                }

                // Reported after the views change on both branches. The holder does not change its
                // own field here.
                listener.onCenterItemExpandedOrCollapse(item)
            }
        }

        itemCenterChargeView.updateChargeData(item.chargeIndicator, isExpanded)

        itemCenterTitle.isVisible = true
        // The speciality argument, when given, takes the place of the item's own specialty name.
        itemCenterTitle.text = speciality?.name ?: item.specialty?.name
        itemCenterDescription.isVisible = isExpanded
        itemCenterDescription.text = item.detailDescription

        itemCenterOpenStatus.let {
            val stringRes = item.openStringRes()
            val styleRes = item.openTextStyleRes()
            it.text = it.context.getString(stringRes)
            it.setTextAppearance(it.context, styleRes)
        }

        // The separator and the close status are shown together, only when the formatted string is
        // neither null nor empty.
        val closeString = item.formattedCloseString(itemCenterCloseStatus.context)
        val hasText = !(closeString.isNullOrEmpty())
        itemCenterStatusSeparator.isVisible = hasText
        itemCenterCloseStatus.isVisible = hasText
        itemCenterCloseStatus.text = closeString

        centerItemCollapsedBottomMargin.isVisible = !isExpanded

        centerItemAddress.isVisible = isExpanded
        centerItemAddress.text = item.completeAddress

        // The schedules get their data even when hidden. They show only if the card is expanded
        // and at least one schedule row exists.
        centerItemSchedulesContainer.isVisible = isExpanded && item.schedulesRows.isNotEmpty()
        centerItemSchedulesContainer.setupData(item.schedulesRows)

        val mapViewData = CenterItemMapViewData(
            latitude = item.latitude,
            longitude = item.longitude,
            fullAddress = item.completeAddress,
            image = urlString,
            bicycling = item.bicycling,
            driving = item.driving,
            transit = item.transit,
            walking = item.walking,
            isDurationAvailable = item.isDurationAvailable()
        )
        centerItemMapView.isVisible = isExpanded
        // The map's itinerary button sends this card's item to the establishment listener.
        centerItemMapView.setData(mapViewData, object : CenterItemMapViewListener {

            override fun onStartItineraryButtonClicked() {
                listener.onItineraryButtonClicked(item)
            }
        })
    }.root

    /**
     * Each of these forwards straight to the map view.
     */
    fun clearMapView() { binding.centerItemMapView.clearView() }
    fun resumeMapView() { binding.centerItemMapView.resumeMap() }
    fun pauseMapView() { binding.centerItemMapView.pauseMap() }
    fun destroyMapView() { binding.centerItemMapView.destroyMap() }
}
