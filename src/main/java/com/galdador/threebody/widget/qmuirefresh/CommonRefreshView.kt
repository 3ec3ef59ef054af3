/*
 * A Lottie pull-to-refresh indicator for QMUIPullRefreshLayout. It stays invisible until a pull
 * begins and then scrubs the animation frame in step with the pull distance. While refreshing it
 * loops the animation, and it hides again on cancel or stop.
 */
package com.galdador.threebody.widget.qmuirefresh

import android.content.Context
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.galdador.threebody.R
import com.galdador.threebody.extension.getDimensionPixelOffset

class CommonRefreshView(context: Context) : LottieAnimationView(context),
    QMUIPullRefreshLayout.IRefreshView {

    init {

        alpha = 0f
        imageAssetsFolder = "images/"
        setAnimation("common_pull.json")

        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            val size = context.getDimensionPixelOffset(R.dimen.dp65)
            height = size
            width = size
        }
        layoutParams = params
    }

    override fun onPull(offset: Int, total: Int, overPull: Int) {
        alpha = 1f
        // While the loop started by doRefresh is running, pull updates leave the frame alone so
        // the playing animation is not jumped back.
        if (isAnimating) {
            return
        }
        repeatCount = 1
        // Pulling maps to at most 40% of the animation plus an overpull share, e.g. offset 100,
        // total 200 gives 0.2, and overPull 50 adds 0.1 for 0.3.
        progress =
            if (overPull > 0) {
                offset * 0.4f/total + overPull * 0.4f/total
            } else {
                offset * 0.4f / total
            }
    }

    override fun doRefresh() {
        alpha = 1f
        repeatCount = LottieDrawable.INFINITE
        progress = progress
        playAnimation()
    }

    override fun onCancel() {
        alpha = 0f
        cancelAnimation()
    }

    override fun stop() {
        alpha = 0f
        cancelAnimation()
    }

}
