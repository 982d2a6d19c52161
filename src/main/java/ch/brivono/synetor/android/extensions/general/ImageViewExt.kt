/*
 * Loads a URL into an AppCompatImageView through Glide in three ways: plain, center-cropped with
 * rounded corners, and through an explicit drawable target for animated images. Each builds the
 * same listener, which runs onLoadingFinished when the request fails or succeeds, and then starts
 * the request. Both callbacks return false, so Glide still does its own handling of the target.
 */
package ch.brivono.synetor.android.extensions.general

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.Target

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import ch.brivono.synetor.android.R

fun AppCompatImageView.load(url: String?, onLoadingFinished: () -> Unit = {}) {
    val listener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide still apply its error handling to the target; the
            // callback only reports that loading ended.
            onLoadingFinished()
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            onLoadingFinished()
            return false
        }
    }
    // dontTransform skips the transformation Glide would otherwise pick from the view's scale
    // type; AUTOMATIC lets Glide choose what to cache on disk.
    Glide.with(this)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .listener(listener)
        .dontTransform()
        .into(this)
}

fun AppCompatImageView.loadWithCorners(context: Context, url: String?, roundedTopOnly: Boolean, onLoadingFinished: () -> Unit = {}) {
    val listener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            onLoadingFinished()
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            onLoadingFinished()
            return false
        }
    }
    // The radius comes from dpToPx(32f); the pair holds the corner type and a margin of 0, and TOP
    // rounds only the upper corners.
    val roundingRadius = dpToPx(32f)
    val corners = Pair(
            if (roundedTopOnly) RoundedCornersTransformation.CornerType.TOP else RoundedCornersTransformation.CornerType.ALL,
            0
    )
    // Center crop runs first, so the corners are rounded on the already cropped bitmap.
    val transform = MultiTransformation(
        CenterCrop(),
        RoundedCornersTransformation(roundingRadius, corners.second, corners.first),
    )
    // The request is tied to the lifecycle of the given context, not the view's, and the
    // placeholder drawable shows until the image arrives.
    Glide.with(context)
        .load(url)
        .listener(listener)
        .placeholder(R.drawable.img_information_item_vaud)
        .apply(RequestOptions.bitmapTransform(transform))
        .into(this)
}

fun AppCompatImageView.loadGif(url: String?, onLoadingFinished: () -> Unit = {}) {
    val listener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            onLoadingFinished()
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            onLoadingFinished()
            return false
        }
    }

    // No transformation or disk cache strategy is set, so the decoded drawable reaches the view
    // target unchanged.
    Glide.with(this)
        .load(url)
        .listener(listener)
        .dontTransform()
        .into(DrawableImageViewTarget(this))
}
