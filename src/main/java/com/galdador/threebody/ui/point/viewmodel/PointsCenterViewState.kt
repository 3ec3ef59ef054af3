/*
 * Holds a point count and a check-in status, both integers that start at zero.
 */
package com.galdador.threebody.ui.point.viewmodel

data class PointsCenterViewState(
    val pointCount: Int = 0,
    val checkinStatus:Int = 0
)
