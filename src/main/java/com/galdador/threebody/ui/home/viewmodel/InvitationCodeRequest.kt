/*
 * Sends the invitation code parameters to the API service and returns its response unchanged.
 */
package com.galdador.threebody.ui.home.viewmodel

import com.galdador.threebody.network.ApiResponse
import com.galdador.threebody.network.ApiService

internal suspend fun fetchInvitationCodeResponse(
    params: HashMap<String, Any>
): ApiResponse<String> {
    return ApiService.service.setInvitationCode(params)
}
