/*
 * Immutable home screen state with empty defaults, so it renders before app version, banners or
 * prompt types load.
 */
package com.galdador.threebody.ui.home.viewmodel

import com.galdador.threebody.vo.AppVersionVO
import com.galdador.threebody.vo.BannerVO
import com.galdador.threebody.vo.PromptTypeVO

data class HomeViewState(
    val appVersion: AppVersionVO = AppVersionVO(),
    val bannerList: List<BannerVO> = emptyList(),
    val promptTypeList: List<PromptTypeVO> = emptyList()
)
