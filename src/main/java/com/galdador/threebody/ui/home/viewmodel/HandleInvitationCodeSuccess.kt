/*
 * Passes the successful response's result string to the view model's cacheInvitationCode.
 */
package com.galdador.threebody.ui.home.viewmodel

import com.galdador.threebody.network.ApiResult

internal suspend fun handleInvitationCodeSuccess(model: HomeViewModel, result: ApiResult.Success<String>) {
    model.cacheInvitationCode(result.result)
}
