/*
 * Wraps Glide loading for image views: local resources, remote URLs and circular images. Corner
 * radii are given in dp, and every remote URL passes through normalizeUrl first. URL loads show
 * the shared placeholder while loading and on error, while resource and circle loads fade in.
 */
package com.galdador.threebody.extension

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.galdador.threebody.R

/**
 *  === === === === === === === === === === === Images === === === === === === === === === ===
 */

fun normalizeUrl(url: String?): String {
    // Null or empty input gives an empty string instead of a made-up host.
    if (url.isNullOrEmpty()) {
        return ""
    } else {

        return when {

            url.startsWith("http://") || url.startsWith("https://") -> {
                url
            }

            url.startsWith("/") -> {
                "https:$url"
            }

            else -> {
                "https://$url"

            }
        }
    }

}

/**
 * radius is in dp, converted with dpToPx. CenterCrop runs before RoundedCorners, so the corners are cut
 * from the cropped image.
 */
fun ImageView.loadResource(context: Context, resid: Int, radius: Int) {
    if (radius > 0) {
        val requestOption =
            RequestOptions().transform(MultiTransformation(CenterCrop(), RoundedCorners(context.dpToPx(radius.toFloat()))))
        Glide.with(context)
            .load(resid)
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(requestOption)
            .into(this)
    } else {
        // With no positive radius, no crop or rounding is requested, only the crossfade.
        Glide.with(context)
            .load(resid)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(this)
    }
}

fun ImageView.loadUrl(
    context: Context,
    url: String?,
    radius: Int = 0,
    noCenterCrop: Boolean = false,
) {
    if (radius > 0) {

        // noCenterCrop keeps the whole image and only rounds its corners; otherwise the image is
        // first cropped to fill the view, then rounded.
        val transformation = if (noCenterCrop) {
            MultiTransformation(RoundedCorners(context.dpToPx(radius.toFloat())))
        } else {
            MultiTransformation(CenterCrop(), RoundedCorners(context.dpToPx(radius.toFloat())))
        }
        val requestOptions = RequestOptions().transform(transformation)

        Glide.with(context)
            .load(normalizeUrl(url))
            .placeholder(R.drawable.image_place_holder)
            .error(R.drawable.image_place_holder)
            .apply(requestOptions)
            .into(this)


    } else {
        // With no radius, the only remaining choice is whether to center-crop.
        if (noCenterCrop) {
            Glide.with(context)
                .load(normalizeUrl(url))
                .placeholder(R.drawable.image_place_holder)
                .error(R.drawable.image_place_holder)
                .into(this)

        } else {
            Glide.with(context)
                .load(normalizeUrl(url))
                .centerCrop()
                .placeholder(R.drawable.image_place_holder)
                .error(R.drawable.image_place_holder)
                .into(this)

        }


    }

}

fun ImageView.loadCircleResource(
    context: Context,
    placeholderResId: Int,
) {


    // The same resource is the image, the placeholder and the error image, so a circle shows in
    // every state.
    Glide.with(context)
        .load(placeholderResId)
        .transition(DrawableTransitionOptions.withCrossFade())
        .transform(CircleCrop())
        .placeholder(placeholderResId)
        .error(placeholderResId)
        .into(this)
}

fun ImageView.loadCircleUrl(
    context: Context,
    url: String?,
    placeholderResId: Int = R.drawable.image_place_holder,
) {


    // Unlike loadUrl, this fades in, and the caller may pick the placeholder, which also serves as
    // the error image.
    Glide.with(context)
        .load(normalizeUrl(url))
        .transition(DrawableTransitionOptions.withCrossFade())
        .transform(CircleCrop())
        .placeholder(placeholderResId)
        .error(placeholderResId)
        .into(this)
}
