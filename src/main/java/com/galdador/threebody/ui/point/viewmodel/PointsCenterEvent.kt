/*
 * A sealed set of three parameterless events, each a singleton data object with a readable
 * toString.
 */
package com.galdador.threebody.ui.point.viewmodel

sealed class PointsCenterEvent {
    data object GetPointsCount : PointsCenterEvent()
    data object CheckIn : PointsCenterEvent()
    data object IsCheckInToday : PointsCenterEvent()
}
