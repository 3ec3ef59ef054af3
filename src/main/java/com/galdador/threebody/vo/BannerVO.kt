/*
 * Holds one banner's fields; Parcelize generates the Parcelable code for passing it in Bundles.
 */
package com.galdador.threebody.vo

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerVO(
        val id: Int,
        val title: String,
        val url: String,
        val type: Int,
        val imgUrl: String
) : Parcelable
