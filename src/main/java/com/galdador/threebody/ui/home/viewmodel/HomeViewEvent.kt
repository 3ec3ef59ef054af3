/*
 * Sealed set of one-off UI effects for the home screen: loading dialog and toast.
 */
package com.galdador.threebody.ui.home.viewmodel

sealed class HomeViewEvent {
    data object ShowLoadingDialog : HomeViewEvent()
    data object DismissLoadingDialog : HomeViewEvent()
    data class ShowToast(val msg: String): HomeViewEvent()
}
