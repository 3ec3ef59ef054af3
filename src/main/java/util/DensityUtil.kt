/*
 * Converts pixel sizes to dp.
 */
package util

import android.content.Context

object DensityUtil {

    /**
     * px转为dp
     */
    fun pxToDp(context: Context, px: Int): Float {
        // For example, 90 px at density 3.0 gives 30.0 dp.
        return px / context.resources.displayMetrics.density
    }
}
