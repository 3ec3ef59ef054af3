/*
 * UI commands for showing or dismissing a loading dialog and showing toast text, matched
 * exhaustively by when.
 */
package com.galdador.threebody.ui.mine.viewmodel

sealed class SettingUiEvent {
    data object ShowLoadingDialog : SettingUiEvent()
    data object DismissLoadingDialog : SettingUiEvent()
    data class ShowToast(val msg: String) : SettingUiEvent()
}
