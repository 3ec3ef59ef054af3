/*
 * One-off UI commands: show a toast, or show or dismiss loading.
 */
package com.galdador.threebody.ui.search.viewmodel

sealed class  UiEvent {
    data class ShowToast(val msg: String): UiEvent()
    data object ShowLoadingDialog: UiEvent()
    data object DismissLoadingDialog: UiEvent()
}
