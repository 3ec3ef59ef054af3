/*
 * One-off UI commands to show or dismiss a loading dialog, or to show a toast with given text.
 */
package com.galdador.threebody.ui.mine.viewmodel

sealed class AliPayUiEvent {
    data object ShowLoadingDialog : AliPayUiEvent()
    data object DismissLoadingDialog : AliPayUiEvent()
    data class ShowToast(val msg: String) : AliPayUiEvent()
}
