/*
 * Holds one prompt entry with its title, image URL, content and nested PromptTypeVO category. Gson
 * reads the id from "id" or "ID", and the category is parcelled along with the entry.
 */
package com.galdador.threebody.vo

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PromptVo(
    @SerializedName(value = "id", alternate = ["ID"])
    val id: Int,
    val title: String,
    val imageUrl: String,
    val content: String,
    val typeInfo: PromptTypeVO
) : Parcelable
