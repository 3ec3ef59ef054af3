/*
 * File name, URL and tag, empty by default, Parcelable through Parcelize.
 */
package com.galdador.threebody.vo

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FileInfo(
    val name: String = "",
    val url: String = "",
    val tag: String = ""
) : Parcelable
