/*
 * A sealed set of three dialog events, where only ShowToast carries data, a message string; the
 * other two are singleton data objects.
 */
package com.galdador.threebody.ui.point.viewmodel

sealed class DialogEvent {
    data object ShowLoadingDialog : DialogEvent()

    data object DismissLoadingDialog : DialogEvent()

    data class ShowToast(val msg: String) : DialogEvent()
}
