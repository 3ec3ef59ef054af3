/*
 * Supplies one shared crop engine for the picture selector. It opens UCrop from the given fragment
 * with fixed options: no frame or grid, a circular dimmed overlay and a result capped at 200 by
 * 200 pixels.
 */
package com.galdador.threebody.extension

import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop

internal class PictureCropEngine private constructor() : CropFileEngine {

    companion object {

        val instance = PictureCropEngine()
    }


    private fun createCropOptions(): UCrop.Options {
        return UCrop.Options().apply {
            setShowCropFrame(false)
            setShowCropGrid(false)
            setCircleDimmedLayer(true)
            withMaxResultSize(200, 200)
        }

    }

    override fun onStartCrop(
        fragment: Fragment?,
        currentLocalMedia: Uri?,
        destinationUri: Uri?,
        dataSource: java.util.ArrayList<String>?,
        requestCode: Int,
    ) {

        // A null fragment makes this do nothing. Otherwise both URIs must be non-null, or the
        // force-unwrap throws.
        fragment?.let {
            val options = createCropOptions()
            UCrop.of(currentLocalMedia!!, destinationUri!!, dataSource)
                .withOptions(options)
                .start(it.requireActivity(), it, requestCode)
        }
    }


}
