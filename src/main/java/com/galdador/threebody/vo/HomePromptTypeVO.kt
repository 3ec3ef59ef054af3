/*
 * Parcelable holder whose prompt-type list can be reassigned as well as mutated in place.
 */
package com.galdador.threebody.vo

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class HomePromptTypeVO (
        var list: MutableList<PromptTypeVO>
) : Parcelable
