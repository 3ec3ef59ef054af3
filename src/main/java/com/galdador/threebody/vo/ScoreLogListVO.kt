/*
 * Wraps a list of ScoreLogVO entries as a single Parcelable value.
 */
package com.galdador.threebody.vo

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ScoreLogListVO(val list: List<ScoreLogVO>) : Parcelable
