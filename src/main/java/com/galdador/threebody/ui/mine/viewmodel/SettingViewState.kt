/*
 * Both fields are nullable and null by default, so consumers must null-check each before use.
 */
package com.galdador.threebody.ui.mine.viewmodel

import com.galdador.threebody.vo.AppVersionVO

data class SettingViewState(
    val destroyResult:Int? = null,
    val appVersion:AppVersionVO? = null
)
