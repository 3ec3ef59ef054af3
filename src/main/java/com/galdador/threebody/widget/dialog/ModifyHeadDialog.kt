/*
 * Presents a bottom-anchored dialog with camera, album and cancel choices and reports the choice
 * to a ModifyHeadListener. initView routes the three views' clicks to onClick, which matches on
 * the view id, notifies the listener for the camera and album ids, and dismisses the dialog in
 * every matched case. loadData makes the window full width, pins it to the bottom, applies the
 * DialogAnimationPreview window animations and lets outside touches cancel it.
 */
package com.galdador.threebody.widget.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.galdador.threebody.R
import com.galdador.threebody.base.BaseDialogFragment
import com.galdador.threebody.databinding.DialogModifyHeadBinding

class ModifyHeadDialog : BaseDialogFragment<DialogModifyHeadBinding>(DialogModifyHeadBinding::inflate),
    View.OnClickListener {
    private var listener: ModifyHeadListener? = null

    override fun initView() {
        binding.cameraText.setOnClickListener(this)
        binding.albumText.setOnClickListener(this)
        binding.cancelText.setOnClickListener(this)
    }

    override fun loadData() {
        dialog?.window?.let {
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            it.setWindowAnimations(R.style.DialogAnimationPreview)
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun getThemeResId(): Int = R.style.popup_dialog_style

    /**
     * Optional: with no listener set, the matched ids still dismiss the dialog without notifying
     * anyone.
     */
    fun setListener(listener: ModifyHeadListener) {
        this.listener = listener
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_camera -> {
                listener?.onCameraSelected()
                dismiss()
            }
            R.id.tv_album -> {
                listener?.onAlbumSelected()
                dismiss()
            }
            R.id.tv_cancle -> {
                dismiss()
            }
        }
    }

    interface ModifyHeadListener {
        fun onCameraSelected()

        fun onAlbumSelected()
    }
}
