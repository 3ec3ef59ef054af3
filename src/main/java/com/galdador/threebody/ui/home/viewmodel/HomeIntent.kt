/*
 * Intents the home view model accepts; only SetInvitationCode carries data, the code string.
 */
package com.galdador.threebody.ui.home.viewmodel

sealed class HomeIntent {
    data object GetAppVersion : HomeIntent()
    data object GetBanner : HomeIntent()
    data object GetPromptTypeList : HomeIntent()
    class SetInvitationCode(val code: String) : HomeIntent()
}
