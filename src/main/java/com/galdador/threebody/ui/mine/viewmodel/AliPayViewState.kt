/*
 * Immutable screen state whose defaults are smsState 1 and a default-constructed UserInfoVO,
 * changed through copy.
 */
package com.galdador.threebody.ui.mine.viewmodel

import com.galdador.threebody.vo.UserInfoVO

data class AliPayViewState(
    val smsState: Int = 1,
    val userInfo: UserInfoVO = UserInfoVO()
)
