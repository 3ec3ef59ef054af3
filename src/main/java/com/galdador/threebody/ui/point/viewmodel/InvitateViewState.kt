package com.galdador.threebody.ui.point.viewmodel

import android.graphics.Bitmap
import com.chad.library.adapter.base.a_2

/**
 * Every field has a default, so InvitateViewState() is a valid empty state.
 */
data class InvitateViewState(
    val qrBmp: Bitmap? = null,

    val code: String? = null,
    val adapterHelper: a_2? = null,
    val userList: List<Any> = listOf()


)
