/*
 * One Parcelable check-in entry; Gson reads checkInTime from the JSON key "CreatedAt" and the
 * other fields by their own names.
 */
package com.galdador.threebody.vo

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckInLogVO (
        @field:SerializedName(value = "CreatedAt", alternate = ["CreatedAt"])
        val checkInTime: String,
        val user_id: String,
        val id: Int
) : Parcelable
