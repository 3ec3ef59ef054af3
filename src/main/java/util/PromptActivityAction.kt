package util

import android.content.Context

object PromptActivityAction {

    /**
     * px转为dp
     */
    fun pxToDp(context: Context, px: Int): Float {
        return px / context.resources.displayMetrics.density
    }
}
