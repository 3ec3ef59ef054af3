/*
 * Emits the show event; the invitation-code flow sends it before requesting.
 */
package com.galdador.threebody.ui.home.viewmodel

import com.galdador.threebody.extension.mvi.emitEvents

internal suspend fun showLoadingDialog(model: HomeViewModel
) = model.sharedEvents.emitEvents(HomeViewEvent.ShowLoadingDialog)
