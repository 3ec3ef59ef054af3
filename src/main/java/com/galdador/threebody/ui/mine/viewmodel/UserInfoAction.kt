/*
 * A single request variant carrying an integer type code together with the string value for it.
 */
package com.galdador.threebody.ui.mine.viewmodel

sealed class UserInfoAction {
    data class UpdateUserInfo(val type: Int, val value: String) : UserInfoAction()
}
