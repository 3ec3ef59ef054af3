/*
 * Binds prompt items into a grid cell that shows each prompt's title and image. BaseQuickAdapter
 * supplies the item list and calls onCreateViewHolder, then onBindViewHolder for each position.
 */
package com.galdador.threebody.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galdador.threebody.databinding.ItemPromptGridBinding
import com.galdador.threebody.extension.loadUrl
import com.galdador.threebody.vo.PromptVo

class PromptGridAdapter : BaseQuickAdapter<PromptVo, PromptGridAdapter.VH>() {
    /**
     * Inflates its own binding from the parent's context without attaching it, so RecyclerView
     * adds the root itself.
     */
    class VH(parent: ViewGroup, val binding: ItemPromptGridBinding = ItemPromptGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): PromptGridAdapter.VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: PromptVo?) {
        // A null item leaves the holder showing whatever it was last bound to.
        item?.let {
            holder.binding.run {
                promptText.text = item.title
                promptImage.loadUrl(context, item.imageUrl)
            }
        }
    }
}
