/*
 * Sends the code with a fixed edit_type through suspendSafeCall and emits that call's response as
 * the flow's single value.
 */
package com.galdador.threebody.ui.home.viewmodel

import com.galdador.threebody.network.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiResponse<String>>.emitInvitationCodeResponse(code: String, model: HomeViewModel
) {
    val params = hashMapOf<String, Any>("edit_type" to 5, "value" to code)
    emit(model.suspendSafeCall { fetchInvitationCodeResponse(params) })
}
