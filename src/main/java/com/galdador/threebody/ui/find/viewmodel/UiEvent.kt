/*
 * Closed set of one-off UI commands: show a toast with a message, or show or dismiss a loading
 * dialog.
 */
package com.galdador.threebody.ui.find.viewmodel

sealed class UiEvent{
    data class ShowToast(val msg:String): UiEvent()
    data object ShowLoadingDialog: UiEvent()
    data object DismissLoadingDialog: UiEvent()
}
