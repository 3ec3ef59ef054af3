/*
 * Builds solid rounded-rectangle backgrounds in four fixed colors through DrawableCreator. Each
 * takes a dimension resource id for the corner radius: the default is dp13 for gray and orange and
 * dp24 for the two blues.
 */
package com.galdador.threebody.extension

import android.content.Context
import android.graphics.drawable.Drawable
import com.noober.background.drawable.DrawableCreator
import com.galdador.threebody.R

/**
 * ===== 创建圆角矩形 Drawable  =====
 */

fun Context.createGrayDrawable(radius: Int = R.dimen.dp13): Drawable {
    // radius is a dimension resource id passed to getDimensionValue, not a pixel value.
    return DrawableCreator.Builder()
        .setShape(DrawableCreator.Shape.Rectangle)
        .setCornersRadius(getDimensionValue(radius))
        .setSolidColor(getColorCompat( R.color.color_f1f1f1))
        .setGradientAngle(0)
        .build()
}

/**
 * Same as the gray builder except for the fill color.
 */
fun Context.createOrangeDrawable(radius: Int = R.dimen.dp13): Drawable {
    return DrawableCreator.Builder()
        .setShape(DrawableCreator.Shape.Rectangle)
        .setCornersRadius(getDimensionValue(radius))
        .setSolidColor(getColorCompat( R.color.color_ffa132))
        .setGradientAngle(0)
        .build()
}

/**
 * Same shape as the others, with a larger default radius.
 */
fun Context.createBlueDrawable(radius: Int = R.dimen.dp24): Drawable {
    return DrawableCreator.Builder()
        .setShape(DrawableCreator.Shape.Rectangle)
        .setCornersRadius(getDimensionValue(radius))
        .setSolidColor(getColorCompat( R.color.color_3c9cff))
        .setGradientAngle(0)
        .build()
}

/**
 * Unlike the other three, this one sets no gradient angle.
 */
fun Context.createLightBlueDrawable(radius: Int = R.dimen.dp24): Drawable {
    return DrawableCreator.Builder()
        .setShape(DrawableCreator.Shape.Rectangle)
        .setCornersRadius(getDimensionValue(radius))
        .setSolidColor(getColorCompat( R.color.color_b5d9ff))
        .build()
}
