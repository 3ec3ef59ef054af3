/*
 * A sealed set of four invitation events: LoadInvitationList carries nothing, while the others
 * carry a size with text, an adapter helper, or a code.
 */
package com.galdador.threebody.ui.point.viewmodel

import com.chad.library.adapter.base.QuickAdapterHelper

sealed class InvitateViewEvent {

    /**
     * ShowCodeInfo and SetInviteCode are plain classes rather than data classes, so two instances
     * with equal fields still compare unequal.
     */
    class ShowCodeInfo(val size: Int, val content: String) : InvitateViewEvent()
    object LoadInvitationList : InvitateViewEvent()
    data class SetAdapterHelper(val adapterHelper: QuickAdapterHelper) : InvitateViewEvent()
    class SetInviteCode(val code: String) : InvitateViewEvent()
}
