/*
 * Through this controller only one LoadingDialog is shown at a time: show creates one only when
 * none is held, and dismiss clears the reference.
 */
package com.galdador.threebody.widget.dialog

import android.content.Context

class DialogController(private val context: Context) {
    private var dialog: LoadingDialog? = null

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    fun show() {
        if (dialog == null) {
            dialog = LoadingDialog(context).apply { show() }
        }
    }
}
