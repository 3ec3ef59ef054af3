/*
 * Wraps one FileInfo so an upload result can be parsed and parceled.
 */
package com.galdador.threebody.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UploadInfoVO (
    val file : FileInfo
) : Parcelable
