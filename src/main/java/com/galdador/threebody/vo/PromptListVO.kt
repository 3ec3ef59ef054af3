/*
 * Wraps a list of PromptVo so the whole list travels as one Parcelable.
 */
package com.galdador.threebody.vo

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PromptListVO(val list: List<PromptVo>) : Parcelable
