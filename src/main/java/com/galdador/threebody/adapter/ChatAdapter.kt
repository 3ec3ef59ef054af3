/*
 * Shows chat messages in a RecyclerView using two row layouts, chosen per message. A message whose
 * isRight() is true is bound with the current user's avatar URL from UserCache, and any other
 * message shows the launcher icon. The init block registers one delegate per view type, and the
 * item-type callback maps each position to 1 or 0, so the library picks the matching delegate to
 * inflate and bind the row. Both delegates put the message text into contentText.
 */
package com.galdador.threebody.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.galdador.threebody.R
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.context.ContextProvider
import com.galdador.threebody.databinding.ItemChatLeftBinding
import com.galdador.threebody.databinding.ItemChatRightBinding
import com.galdador.threebody.extension.loadCircleResource
import com.galdador.threebody.extension.loadCircleUrl
import com.galdador.threebody.vo.ChatMessageVO

class ChatAdapter(data: MutableList<ChatMessageVO>) :
    BaseMultiItemAdapter<ChatMessageVO>(data) {

    companion object {
        // Messages on the right use view type 1, all others view type 0
        private fun resolveItemType(position: Int, list: List<ChatMessageVO>): Int {
            // position is an adapter position in the current list, so it must be in range.
            val msg = list[position]
            return if (msg.isRight()) 1 else 0
        }
    }

    /**
     * Each number passed to addItemType must match what resolveItemType returns, e.g. a message
     * whose isRight() is true resolves to 1 and is inflated and bound by ChatRightDelegate.
     */
    init {
        this.addItemType(
            0, ChatLeftDelegate()
        ).addItemType(
            1, ChatRightDelegate()
        ).onItemViewType { position, list -> resolveItemType(position, list) }

    }

    /**
     * Keeps the inflated binding so that onBind can reach the row's views directly.
     */
    class ChatLeftVH(viewBinding: ItemChatLeftBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        val binding = viewBinding
    }

    class ChatRightVH(viewBinding: ItemChatRightBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        val binding = viewBinding
    }


    class ChatLeftDelegate : BaseMultiItemAdapter.OnMultiItemAdapterListener<ChatMessageVO, ChatLeftVH> {

        /**
         * Inflates with attachToRoot set to false, because RecyclerView attaches the row to parent
         * itself.
         */
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ChatLeftVH {

            val binding: ItemChatLeftBinding = ItemChatLeftBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            return ChatLeftVH(binding)
        }

        override fun onBind(
            holder: ChatLeftVH,
            position: Int,
            vo: ChatMessageVO?
        ) {

            if (vo == null) return
            holder.binding.contentText.setText(vo.message)

            // Left rows always show a fixed resource avatar; only right rows load an avatar from a
            // URL.
            holder.binding.avatarImage.loadCircleResource(
                ContextProvider.context,
                R.mipmap.ic_launcher
            )

        }
    }

    class ChatRightDelegate : BaseMultiItemAdapter.OnMultiItemAdapterListener<ChatMessageVO, ChatRightVH> {

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ChatRightVH {

            val binding: ItemChatRightBinding = ItemChatRightBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            return ChatRightVH(binding)
        }

        override fun onBind(
            holder: ChatRightVH,
            position: Int,
            vo: ChatMessageVO?
        ) {

            if (vo == null) return
            holder.binding.contentText.setText(vo.message)
            holder.binding.avatarImage.loadCircleUrl(
                ContextProvider.context,
                UserCache.userAvatar
            )
        }
    }

}
