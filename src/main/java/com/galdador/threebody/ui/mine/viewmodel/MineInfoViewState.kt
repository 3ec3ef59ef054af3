/*
 * Holds optional user info that defaults to null, so every reader must handle its absence.
 */
package com.galdador.threebody.ui.mine.viewmodel

import com.galdador.threebody.vo.UserInfoVO

data class MineInfoViewState(
    val userInfo: UserInfoVO? = null
)
