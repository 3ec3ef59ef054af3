package utils

object ColorUtil {

    /** The colour with its alpha channel replaced by [alpha] (0..255). */
    fun applyAlpha(color: Int, alpha: Int): Int {
        return (color and 0x00FFFFFF) or (alpha.coerceIn(0, 255) shl 24)
    }
}
