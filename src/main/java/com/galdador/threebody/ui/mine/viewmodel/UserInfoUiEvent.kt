/*
 * UI commands: loading dialog show and dismiss, a separate DismissDialog for another dialog, and a
 * toast with text; sealed for exhaustive when.
 */
package com.galdador.threebody.ui.mine.viewmodel

sealed class UserInfoUiEvent {
    data object ShowLoadingDialog : UserInfoUiEvent()
    data object DismissLoadingDialog : UserInfoUiEvent()
    data object DismissDialog : UserInfoUiEvent()
    data class ShowToast(val msg: String) : UserInfoUiEvent()
}
