/*
 * Another sealed set of loading and toast events, matching DialogEvent in shape but a distinct
 * type.
 */
package com.galdador.threebody.ui.point.viewmodel

sealed class PointsDialogEvent {
    data object ShowLoadingDialog : PointsDialogEvent()

    data object DismissLoadingDialog : PointsDialogEvent()

    data class ShowToast(val msg: String) : PointsDialogEvent()
}
