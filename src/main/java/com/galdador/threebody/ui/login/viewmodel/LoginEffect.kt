/*
 * One-off login effects: a toast message, or showing and dismissing a loading dialog.
 */
package com.galdador.threebody.ui.login.viewmodel

sealed class LoginEffect {
    data class ShowToast(val msg: String) : LoginEffect()

    object ShowLoadingDialog : LoginEffect()
    object DismissLoadingDialog : LoginEffect()


}
