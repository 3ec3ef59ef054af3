/*
 * One event carries an integer point amount; GetPointsCount is a parameterless singleton.
 */
package com.galdador.threebody.ui.point.viewmodel

sealed class PointsExchangeEvent {
    data class PointsExchange(val pointNum: Int) : PointsExchangeEvent()
    data object GetPointsCount : PointsExchangeEvent()
}
