/*
 * Actions a login screen sends: log in, or request an SMS code.
 */
package com.galdador.threebody.ui.login.viewmodel

sealed class LoginAction {
    data class Login(val phone: String, val smsCode: String) : LoginAction()
    data class GetSmsCode(val phone: String) : LoginAction()
}
