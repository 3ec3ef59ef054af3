// Stand-in for BackgroundLibrary's DrawableCreator (com.noober.background), which no registry here
// serves: a Builder for a GradientDrawable with just the members the app calls.
package com.noober.background.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

class DrawableCreator {

    enum class Shape(val value: Int) {
        Rectangle(GradientDrawable.RECTANGLE)
    }

    class Builder {
        private var shape = Shape.Rectangle
        private var cornersRadius: Float? = null
        private var solidColor: Int? = null

        fun setShape(shape: Shape) = apply { this.shape = shape }

        fun setCornersRadius(cornersRadius: Float) = apply { this.cornersRadius = cornersRadius }

        fun setSolidColor(solidColor: Int) = apply { this.solidColor = solidColor }

        /** The angle of a gradient fill; the app sets no gradient colours, so it changes nothing. */
        @Suppress("UNUSED_PARAMETER")
        fun setGradientAngle(gradientAngle: Int) = this

        fun build(): Drawable = GradientDrawable().apply {
            shape = this@Builder.shape.value
            cornersRadius?.let { cornerRadius = it }
            solidColor?.let { setColor(it) }
        }
    }
}
