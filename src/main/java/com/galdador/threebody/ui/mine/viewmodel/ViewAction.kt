package com.galdador.threebody.ui.mine.viewmodel

import java.io.File

/**
 * Actions of the profile screen's view model.
 */
sealed class ViewAction {
    data class UploadFileAction(val file: File) : ViewAction()
}
