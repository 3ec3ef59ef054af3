/*
 * Chat message record, Parcelable via Parcelize, with every field defaulting to empty or zero.
 */
package com.galdador.threebody.vo

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatMessageVO(
    val type: Int = 0,
    val userid: String = "",
    val message: String = "",
    val avatar: String = "",
    val role: String = ""
)  : Parcelable{
    /**
     * True only when role is exactly "user"; the comparison is case-sensitive.
     */
    fun isRight(): Boolean{
        return role == "user"
    }
}
