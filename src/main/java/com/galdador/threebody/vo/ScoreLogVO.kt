/*
 * Holds one points-log entry read from JSON and passed between Android components as a Parcelable,
 * with a label lookup for its source code.
 */
package com.galdador.threebody.vo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScoreLogVO(
    @SerializedName(value = "time", alternate = ["CreatedAt"]) val time: String,
    val user_id: String,
    val points: Int,
    val source: Int
) : Parcelable {
    /**
     * Codes 1 to 5 get fixed labels; any other value, such as 0 or 6, yields an empty string.
     */
    fun typeName(): String {
        return when (source) {
            1 -> "签到"
            2 -> "激励视频"
            3 -> "邀请"
            4 -> "系统添加"
            5 -> "提现扣除"
            else -> ""
        }
    }
}
