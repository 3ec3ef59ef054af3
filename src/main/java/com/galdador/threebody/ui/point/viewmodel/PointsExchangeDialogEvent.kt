package com.galdador.threebody.ui.point.viewmodel

/**
 * ShowToast is a data class, so toasts with equal messages compare equal.
 */
sealed class PointsExchangeDialogEvent {
    data object ShowLoadingDialog : PointsExchangeDialogEvent()

    data object DismissLoadingDialog : PointsExchangeDialogEvent()

    data class ShowToast(val msg: String) : PointsExchangeDialogEvent()
}
