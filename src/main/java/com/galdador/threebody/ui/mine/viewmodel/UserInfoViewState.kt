/*
 * Immutable state wrapping one UserInfoVO, default-constructed when none is given; change it
 * through copy.
 */
package com.galdador.threebody.ui.mine.viewmodel

import com.galdador.threebody.vo.UserInfoVO

data class UserInfoViewState(
    val userInfo: UserInfoVO = UserInfoVO()
)
