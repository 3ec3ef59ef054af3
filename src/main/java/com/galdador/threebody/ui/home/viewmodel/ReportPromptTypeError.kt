/*
 * Shows the error's message in a toast, and a null message appears as "null".
 */
package com.galdador.threebody.ui.home.viewmodel

import com.galdador.threebody.extension.mvi.emitEvents

internal suspend fun HomeViewModel.reportPromptTypeError(e: Throwable) {
    sharedEvents.emitEvents(HomeViewEvent.ShowToast(e.message.toString()))
}
