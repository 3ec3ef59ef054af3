/*
 * An immutable state for the invitation screen. Every field defaults to null or an empty list, so
 * a bare constructor call gives an empty state, and copy() is used to change fields.
 */
package com.galdador.threebody.ui.point.viewmodel

import android.graphics.Bitmap
import com.chad.library.adapter.base.QuickAdapterHelper
import com.galdador.threebody.vo.UserInfoVO

data class InvitateViewState(
    val qrBmp: Bitmap? = null,

    val code: String? = null,
    val adapterHelper: QuickAdapterHelper? = null,
    val userList: List<UserInfoVO> = listOf()


)
