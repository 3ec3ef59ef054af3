/*
 * Immutable state with defaults: checkinStatus starts at 0 and adConfigVO stays null until set.
 */
package com.galdador.threebody.ui.find.viewmodel

import com.galdador.threebody.vo.AdConfigVO

data class FindViewState(
    val checkinStatus: Int = 0 ,
    val adConfigVO: AdConfigVO? = null,
)
