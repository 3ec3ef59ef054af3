/*
 * Wraps a mutable list of check-in log entries as one Parcelable value.
 */
package com.galdador.threebody.vo

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckInLogListVO (
        val list: MutableList<CheckInLogVO>
) : Parcelable
