/*
 * Holds four integer cell fields as a Parcelable value, generated by Parcelize.
 */
package com.galdador.threebody.vo

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationCellVO(
    val mcc: Int,
    val mnc: Int,
    val lac: Int,
    val ci: Int
) : Parcelable
