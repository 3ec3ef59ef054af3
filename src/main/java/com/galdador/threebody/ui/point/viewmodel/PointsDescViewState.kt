/*
 * State for the point log list: an optional adapter helper and a list of ScoreLogVO, empty by
 * default.
 */
package com.galdador.threebody.ui.point.viewmodel

import com.chad.library.adapter.base.QuickAdapterHelper
import com.galdador.threebody.vo.ScoreLogVO

data class PointsDescViewState(
    val adapterHelper: QuickAdapterHelper? = null,
    val pointList: List<ScoreLogVO> = listOf()
)
