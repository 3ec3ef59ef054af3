package com.galdador.threebody.ui.point.viewmodel

import com.chad.library.adapter.base.a_2

sealed class InvitateViewEvent {

    /**
     * Plain classes compare by identity, so two events with equal fields are never equal.
     */
    class ShowCodeInfo(val count: Int, val content: String) : InvitateViewEvent()
    object ShareClick : InvitateViewEvent()
    data class SetAdapterHelper(val adapterHelper: a_2) : InvitateViewEvent()
    class SetInviteCode(val code: String) : InvitateViewEvent()
}
