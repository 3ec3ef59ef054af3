/*
 * Emits a one-off event that shows the home screen's loading dialog.
 */
package com.galdador.threebody.ui.home.viewmodel

import com.galdador.threebody.extension.mvi.emitEvents

internal suspend fun HomeViewModel.showLoadingDialog() {
    sharedEvents.emitEvents(HomeViewEvent.ShowLoadingDialog)
}
