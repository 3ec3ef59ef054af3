package com.galdador.threebody.ui.chat.viewmodel

/**
 * Sealed, so an exhaustive when must handle each effect kind.
 */
sealed class UiEffect {
    data class ShowToast(val msg: String) : UiEffect()
    data object ShowLoadingDialog : UiEffect()
    data object DismissLoadingDialog : UiEffect()
}
