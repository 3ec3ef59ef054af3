/*
 * Parcelable holder of ad ids, a position id and a reward name and amount.
 */
package com.galdador.threebody.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdConfigVO(
        val app_id: Int,
        val brandId: Int,
        val positionId: String,
        val rewardAmount: Int,
        val rewardName: String
) : Parcelable
