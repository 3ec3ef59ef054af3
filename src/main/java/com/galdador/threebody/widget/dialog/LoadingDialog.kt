package com.galdador.threebody.widget.dialog

import android.app.Dialog
import android.content.Context
import com.galdador.threebody.R

/**
 * A small spinner over the screen while a request runs; DialogController shows and dismisses it.
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.TipDialog) {
    init {
        setContentView(R.layout.dialog_loading)
        setCanceledOnTouchOutside(false)
    }
}
