/*
 * Emits the dismiss event; the invitation-code flow sends it on completion.
 */
package com.galdador.threebody.ui.home.viewmodel

import com.galdador.threebody.extension.mvi.emitEvents

internal suspend fun hideLoadingDialog(model: HomeViewModel) =
    model.sharedEvents.emitEvents(HomeViewEvent.DismissLoadingDialog)
