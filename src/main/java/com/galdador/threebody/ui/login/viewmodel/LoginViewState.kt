/*
 * Login screen state: entered phone and SMS code, SMS status, and user info.
 */
package com.galdador.threebody.ui.login.viewmodel

import com.galdador.threebody.vo.UserInfoVO

data class LoginViewState(
    val phone: String? = null,
    val smsCode: String? = null,
    val smsState: Int? = null,
    val userInfo: UserInfoVO? = null,
)
