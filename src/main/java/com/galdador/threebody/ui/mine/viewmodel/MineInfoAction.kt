/*
 * Two argument-free requests, each a data object, so equality and toString go by type alone.
 */
package com.galdador.threebody.ui.mine.viewmodel

sealed class MineInfoAction {
    data object GetUserInfo : MineInfoAction()
    data object GetPointsCount : MineInfoAction()
}
