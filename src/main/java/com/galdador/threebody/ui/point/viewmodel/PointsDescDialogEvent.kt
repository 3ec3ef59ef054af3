package com.galdador.threebody.ui.point.viewmodel

/**
 * ShowToast is a data class, so toasts with equal messages compare equal.
 */
sealed class PointsDescDialogEvent {
    data object ShowLoadingDialog : PointsDescDialogEvent()

    data object DismissLoadingDialog : PointsDescDialogEvent()

    data class ShowToast(val msg: String) : PointsDescDialogEvent()
}
