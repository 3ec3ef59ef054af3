package com.galdador.threebody.ui.home.viewmodel

import com.galdador.threebody.vo.AppVersionVO

/**
 * Every field has a default, so an initial state needs no arguments.
 */
data class HomeViewState(
    val appVersion: AppVersionVO = AppVersionVO(),
    val bannerList: List<Any> = emptyList(),
    val promptTyleList: List<Any?> = emptyList()
)
