package com.galdador.threebody.ui.point.viewmodel

import com.chad.library.adapter.base.a_2

/**
 * A default state has a null adapterHelper and an empty pointList.
 */
data class PointsDescViewState(
    val adapterHelper: a_2? = null,
    val pointList: List<Any> = listOf()
)
