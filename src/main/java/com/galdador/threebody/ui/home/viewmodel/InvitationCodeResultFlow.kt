package com.galdador.threebody.ui.home.viewmodel

import com.galdador.threebody.extension.mvi.emitEvents
import com.galdador.threebody.network.ApiResponse
import com.galdador.threebody.network.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Shows the server message, then fails the flow unless the response succeeded.
internal fun Flow<ApiResponse<String>>.toInvitationCodeResult(model: HomeViewModel
): Flow<ApiResult.Success<String>> = map { response ->
    // The toast is sent first, so failures still show the server message; with none, none shows.
    response.message?.let { model.sharedEvents.emitEvents(HomeViewEvent.ShowToast(it)) }
    if (response.isSuccess.not()) throw Exception(response.message)
    // Null data throws here, even on success.
    ApiResult.Success(response.data!!)
}
