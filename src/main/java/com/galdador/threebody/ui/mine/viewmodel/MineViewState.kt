/*
 * Immutable state pairing a default-constructed UserInfoVO with a point count that starts at zero.
 */
package com.galdador.threebody.ui.mine.viewmodel

import com.galdador.threebody.vo.UserInfoVO

data class MineViewState(
    val userInfo: UserInfoVO = UserInfoVO(),
    val pointCount: Int = 0
)
