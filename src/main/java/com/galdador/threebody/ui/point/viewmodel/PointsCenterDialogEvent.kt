/*
 * The same three shapes as DialogEvent, but a separate sealed type, so neither can stand in for
 * the other.
 */
package com.galdador.threebody.ui.point.viewmodel

sealed class PointsCenterDialogEvent {
    data object ShowLoadingDialog : PointsCenterDialogEvent()

    data object DismissLoadingDialog : PointsCenterDialogEvent()

    data class ShowToast(val msg: String) : PointsCenterDialogEvent()
}
