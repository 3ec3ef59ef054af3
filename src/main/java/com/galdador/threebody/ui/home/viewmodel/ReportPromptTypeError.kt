package com.galdador.threebody.ui.home.viewmodel

import com.galdador.threebody.extension.mvi.setEvent

internal suspend fun HomeViewModel.reportPromptTypeError(e: Throwable) {
    // A null message turns into the text "null" in the toast.
    setEvent(sharedEvents, HomeViewEvent.ShowToast(e.message.toString()))
}
