/*
 * Copies the prompt type list from a successful API result into the home screen state.
 */
package com.galdador.threebody.ui.home.viewmodel

import com.galdador.threebody.extension.mvi.setState
import com.galdador.threebody.network.ApiResult.Success
import com.galdador.threebody.vo.HomePromptTypeVO

internal suspend fun HomeViewModel.applyPromptTypes(success: Success<*>) {
    // This cast throws if the result holds any other type.
    val data = success.result as HomePromptTypeVO
    mutableState.setState {
        copy(promptTypeList = data.list)
    }
}
