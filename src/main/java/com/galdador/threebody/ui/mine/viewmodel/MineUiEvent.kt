/*
 * One-off UI commands for loading dialog visibility and toasts; sealed, so a when over them can be
 * exhaustive.
 */
package com.galdador.threebody.ui.mine.viewmodel

sealed class MineUiEvent {
    data object ShowLoadingDialog : MineUiEvent()
    data object DismissLoadingDialog : MineUiEvent()
    data class ShowToast(val msg: String) : MineUiEvent()
}
