/*
 * Builds the extra data Bugly attaches to a crash report: a UTF-8 text block naming the crash
 * type, error name, message and stack.
 */
package com.galdador.threebody.startup

import com.tencent.bugly.crashreport.CrashReport
import java.nio.charset.Charset

/**
 * @Description: 用于收集一些崩溃的时候额外的信息
 */
class CrashExtraDataProvider : CrashReport.CrashHandleCallback() {

    /**
     * 提供额外数据给Bugly
     * @param category
     * @param name
     * @param message
     * @param stack
     */
    override fun onCrashHandleStart2GetExtraDatas(category: Int, name: String?, message: String?, stack: String?): ByteArray {
        // Any exception while building the text yields an empty array, so the crash handler always
        // gets a value.
        return try {
            var sb = StringBuilder()
            // Category 2 maps to "Native crash"; 3 or any other value not listed falls back to
            // "UnKnow".
            val typeStr = when (category) {
                1 -> "Java caught exception"
                0 -> "Java crash"
                2 -> "Native crash"
                4 -> "ANR"
                else -> "UnKnow"
            }
            sb.apply {
                append("crashType=[$typeStr]").append("\n")
                // A null name, message or stack is written as the text "null" inside the brackets,
                // e.g. errorType=[null].
                append("errorType=[$name]").append("\n")
                append("errorMessage=[$message]").append("\n")
                append("errorStack=[$stack]")
            }
            // Only the last field has no trailing newline, so the block is four lines.
            sb.toString().toByteArray(Charset.forName("UTF-8"))
        } catch (e: Exception) {
            byteArrayOf()
        }
    }
}
