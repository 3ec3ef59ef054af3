/*
 * Closed set of requests: a phone number alone, or an account number plus real name.
 */
package com.galdador.threebody.ui.mine.viewmodel

sealed class AliPayAction {
    data class GetSmsCode(val phone: String) : AliPayAction()
    data class SetAliPayNum(val alinum: String, val realname: String) : AliPayAction()
}
