/*
 * Holds a single integer point count, zero until copy() supplies a new value.
 */
package com.galdador.threebody.ui.point.viewmodel

data class PointsExchangeViewState(
    val pointCount: Int = 0
)
