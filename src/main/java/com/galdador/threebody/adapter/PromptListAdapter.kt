/*
 * Binds prompt items into list rows that show a title, content text and an image. BaseQuickAdapter
 * calls onCreateViewHolder to build each row, then onBindViewHolder to fill it.
 */
package com.galdador.threebody.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galdador.threebody.databinding.ItemPromptListBinding
import com.galdador.threebody.extension.loadUrl
import com.galdador.threebody.vo.PromptVo

class PromptListAdapter : BaseQuickAdapter<PromptVo, PromptListAdapter.VH>() {
    /**
     * The binding is inflated unattached (false), so RecyclerView adds the row root itself.
     */
    class VH(parent: ViewGroup, val binding: ItemPromptListBinding = ItemPromptListBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: PromptVo?) {
        /**
         * Null items are skipped, so a reused row keeps its previous text and image.
         */
        item?.let {
            holder.binding.run {
                promptTitle.text = item.title
                promptContent.text = item.content
                ivPromptList.loadUrl(context, item.imageUrl)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
