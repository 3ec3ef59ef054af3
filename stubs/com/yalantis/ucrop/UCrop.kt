// Stand-in for uCrop (com.yalantis.ucrop, the lucksiege API), which no registry here serves: just the
// calls PictureCropEngine makes. There is no crop screen: start() crops the source image at once
// (a centred square when the circle layer is asked for, scaled down to fit the max result size),
// writes it to the destination file and hands the result to the fragment's onActivityResult under the
// extras PictureSelector reads (com.luck.picture.lib.config.Crop).
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileInputStream
import java.util.ArrayList

class UCrop private constructor(private val source: Uri, private val destination: Uri) {

    private var options = Options()

    fun withOptions(options: Options) = apply { this.options = options }

    @Suppress("DEPRECATION")
    fun start(context: Context, fragment: Fragment, requestCode: Int) {
        val result = try {
            Intent().also { crop(context, it) }
        } catch (e: Exception) {
            fragment.onActivityResult(requestCode, RESULT_ERROR, Intent().putExtra(EXTRA_ERROR, e))
            return
        }
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, result)
    }

    private fun crop(context: Context, result: Intent) {
        // like uCrop: a file is read from its path, anything else through the content resolver
        val input = if (source.scheme == "file") FileInputStream(source.path) else context.contentResolver.openInputStream(source)
        val picked = input.use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalArgumentException("not an image: $source")
        var x = 0
        var y = 0
        var w = picked.width
        var h = picked.height
        if (options.circleDimmedLayer) {
            val side = minOf(w, h)
            x = (w - side) / 2
            y = (h - side) / 2
            w = side
            h = side
        }
        val scale = minOf(1f, options.maxSizeX.toFloat() / w, options.maxSizeY.toFloat() / h)
        val outW = maxOf(1, (w * scale).toInt())
        val outH = maxOf(1, (h * scale).toInt())
        val cropped = Bitmap.createScaledBitmap(Bitmap.createBitmap(picked, x, y, w, h), outW, outH, true)
        // like uCrop, the destination is a file Uri written at its path
        val output = File(destination.path!!)
        val png = output.name.endsWith(".png", ignoreCase = true)
        output.outputStream().use {
            cropped.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 90, it)
        }
        result.putExtra(EXTRA_OUTPUT_URI, destination)
            .putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, outW.toFloat() / outH)
            .putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, outW)
            .putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, outH)
            .putExtra(EXTRA_OUTPUT_OFFSET_X, x)
            .putExtra(EXTRA_OUTPUT_OFFSET_Y, y)
    }

    class Options {
        internal var circleDimmedLayer = false
        internal var maxSizeX = Int.MAX_VALUE
        internal var maxSizeY = Int.MAX_VALUE

        /** The crop frame and grid are drawn only on uCrop's screen, which this stand-in has not. */
        fun setShowCropFrame(show: Boolean) {}

        fun setShowCropGrid(show: Boolean) {}

        fun setCircleDimmedLayer(isCircle: Boolean) {
            circleDimmedLayer = isCircle
        }

        fun withMaxResultSize(width: Int, height: Int) {
            maxSizeX = width
            maxSizeY = height
        }
    }

    companion object {
        const val RESULT_ERROR = 96
        private const val EXTRA_PREFIX = "com.yalantis.ucrop"
        const val EXTRA_OUTPUT_URI = "$EXTRA_PREFIX.OutputUri"
        const val EXTRA_OUTPUT_CROP_ASPECT_RATIO = "$EXTRA_PREFIX.CropAspectRatio"
        const val EXTRA_OUTPUT_IMAGE_WIDTH = "$EXTRA_PREFIX.ImageWidth"
        const val EXTRA_OUTPUT_IMAGE_HEIGHT = "$EXTRA_PREFIX.ImageHeight"
        const val EXTRA_OUTPUT_OFFSET_X = "$EXTRA_PREFIX.OffsetX"
        const val EXTRA_OUTPUT_OFFSET_Y = "$EXTRA_PREFIX.OffsetY"
        const val EXTRA_ERROR = "$EXTRA_PREFIX.Error"

        /** dataSource lists the other images of a multi-crop; one image is cropped here. */
        @JvmStatic
        fun of(source: Uri, destination: Uri, dataSource: ArrayList<String>?) = UCrop(source, destination)
    }
}
