/*
 * Parcelable wrapper around a mutable list of BannerVO items.
 */
package com.galdador.threebody.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerListVO(
    val list: MutableList<BannerVO>
) : Parcelable
