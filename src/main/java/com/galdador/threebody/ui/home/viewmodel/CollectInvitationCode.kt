/*
 * Runs one invitation-code request as a flow: it shows a loading dialog, caches the code on
 * success, toasts any failure, then dismisses the dialog.
 */
package com.galdador.threebody.ui.home.viewmodel

import com.galdador.threebody.network.ApiResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

internal suspend fun collectInvitationCode(code: String, model: HomeViewModel
) = flow<ApiResponse<String>> { emitInvitationCodeResponse(code, model) }
    .onStart { showLoadingDialog(model) }
    .toInvitationCodeResult(model)
    .onEach { handleInvitationCodeSuccess(model, it) }
    .catch { handleInvitationCodeError(model, it) }
    .onCompletion { hideLoadingDialog(model) }
    .collect()
