/*
 * Toasts the error's message; a null message shows as the text "null".
 */
package com.galdador.threebody.ui.home.viewmodel

import com.galdador.threebody.extension.mvi.emitEvents

internal suspend fun handleInvitationCodeError(model: HomeViewModel, e: Throwable
) = model.sharedEvents.emitEvents(HomeViewEvent.ShowToast(e.message.toString()))
