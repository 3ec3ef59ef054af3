/*
 * Shows prompts in a staggered layout where each cell's height follows its image's aspect ratio.
 * Binding sets the title and asks Glide for the image as a Drawable. When the drawable arrives,
 * the code waits for the cell to be laid out, resizes the cell and then shows the image. Every
 * position is given its own view type.
 */
package com.galdador.threebody.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galdador.threebody.databinding.ItemPromptStaggeredBinding
import com.galdador.threebody.vo.PromptVo

class PromptStaggeredAdapter : BaseQuickAdapter<PromptVo, PromptStaggeredAdapter.VH>() {
    class VH(parent: ViewGroup, val binding: ItemPromptStaggeredBinding = ItemPromptStaggeredBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): PromptStaggeredAdapter.VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: PromptVo?) {
        item?.let {
            holder.binding.run {
                promptText.text = item.title
                // A CustomTarget is used instead of loading straight into the view, so the
                // drawable's intrinsic size can be read before it is displayed.
                Glide.with(promptImage).load(item.imageUrl).into(object : CustomTarget<Drawable>() {
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                        val width = resource.intrinsicWidth
                        val height = resource.intrinsicHeight
                        // Width over height as a double, e.g. 400x200 gives 2.0; integer division
                        // would round fractional ratios down.
                        val scale = width / height.toDouble()
                        // The cell's width is known only once it has been laid out.
                        holder.itemView.doOnLayout { itemView ->
                            val newHeight = (itemView.width / scale).toInt()
                            val layoutParams = itemView.layoutParams
                            layoutParams.height = newHeight
                            itemView.layoutParams = layoutParams
                        }
                        promptImage.setImageDrawable(resource)
                    }
                })
            }
        }
    }

    /**
     * Returning the position makes each position a distinct view type, so a holder is only
     * recycled for that same position.
     */
    override fun getItemViewType(position: Int, list: List<PromptVo>): Int {
        return position
    }
}
