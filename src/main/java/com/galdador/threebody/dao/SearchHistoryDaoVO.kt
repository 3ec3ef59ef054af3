/*
 * Search-history row keyed by the keyword alone, so one keyword maps to at most one row; being
 * Parcelable, it can travel in bundles.
 */
package com.galdador.threebody.dao

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(primaryKeys = ["keyword"])
data class SearchHistoryDaoVO(
    val keyword: String,//关键字
    val timestamp: Long,//时间戳
    val type:Int //类型
):Parcelable {

}
