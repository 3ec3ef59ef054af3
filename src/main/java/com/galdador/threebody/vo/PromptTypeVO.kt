/*
 * Holds a prompt category as an id and a name. Gson reads the id from either "id" or "ID".
 */
package com.galdador.threebody.vo

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PromptTypeVO(
    @SerializedName(value = "id", alternate = ["ID"])
    val id: Int,
    val name: String
) : Parcelable
