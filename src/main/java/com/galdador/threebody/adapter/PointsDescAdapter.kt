/*
 * Lists ScoreLogVO entries; each row shows the title from typeName(), the time string and the
 * points value as text.
 */
package com.galdador.threebody.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galdador.threebody.databinding.ItemPointDescBinding
import com.galdador.threebody.vo.ScoreLogVO

class PointsDescAdapter : BaseQuickAdapter<ScoreLogVO, PointsDescAdapter.VH>(){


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
        item: ScoreLogVO?
    ) {

        if (item == null) return
        holder.binding.pointTitleText.setText(item.typeName())
        holder.binding.pointTimeText.setText(item.time)
        // The value is converted to a string first, because TextView.setText given an Int treats
        // it as a string resource id rather than a number.
        holder.binding.pointNumText.setText(item.points.toString())

    }


    /**
     * The binding defaults to inflating from parent's context without attaching, so
     * onCreateViewHolder only needs to pass parent.
     */
    class VH(parent: ViewGroup, binding: ItemPointDescBinding =
        ItemPointDescBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root) {

        val binding = binding
    }


}
