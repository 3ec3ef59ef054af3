/*
 * Lists UserInfoVO entries in a single row type, showing each user's nickname, a round avatar
 * loaded from the item's avatar URL and a fixed points text.
 */
package com.galdador.threebody.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galdador.threebody.databinding.ItemInvitateListBinding
import com.galdador.threebody.extension.loadCircleUrl
import com.galdador.threebody.vo.UserInfoVO

class InvitateListAdapter : BaseQuickAdapter<UserInfoVO, InvitateListAdapter.VH>(){


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: UserInfoVO?
    ) {

        // A null item returns without touching the row, so a recycled holder keeps whatever a
        // previous item bound into it.
        if (item == null) return
        holder.binding.inviteNameText.setText(item.nickname)
        holder.binding.pointNumText.setText("20")
        holder.binding.avatarImage.loadCircleUrl(
            context,
            item.avatar
        )
    }


    /**
     * The binding parameter defaults to inflating from parent's context without attaching, so
     * onCreateViewHolder passes only parent; the binding is kept for onBindViewHolder.
     */
    class VH(parent: ViewGroup, binding: ItemInvitateListBinding =
        ItemInvitateListBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root) {

        val binding = binding
    }


}
