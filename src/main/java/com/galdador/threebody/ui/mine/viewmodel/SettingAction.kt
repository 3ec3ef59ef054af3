/*
 * Two argument-free requests; sealed, so a when over both objects needs no else branch.
 */
package com.galdador.threebody.ui.mine.viewmodel

sealed class SettingAction {
    data object CheckVersion : SettingAction()
    data object DestroyUser : SettingAction()
}
