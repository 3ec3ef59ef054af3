/*
 * Mutable Parcelable version record with nullable fields. Because every field has a default, a
 * no-argument construction works.
 */
package com.galdador.threebody.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppVersionVO(
        var version_name: String? = null,
        var version_code: Int? = 0,
        var version_info: String? = null,
        var status: Boolean? = false,
        var ismust: Boolean? = false,
        var url: String? = null
) : Parcelable
