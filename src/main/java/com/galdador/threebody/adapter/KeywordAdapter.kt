/*
 * Shows saved search keywords as tags, one row per SearchHistoryDaoVO, binding only its keyword
 * into tagText.
 */
package com.galdador.threebody.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galdador.threebody.dao.SearchHistoryDaoVO
import com.galdador.threebody.databinding.ItemSearchHistoryTagBinding

class KeywordAdapter: BaseQuickAdapter<SearchHistoryDaoVO, KeywordAdapter.VH>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup, viewType: Int
    ): VH {

        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH,
                                position: Int, item: SearchHistoryDaoVO?) {

        // A null item leaves the recycled row showing its previous keyword.
        if (item == null)return
        holder.binding.tagText.setText(item.keyword)


    }


    /**
     * Defaulting binding to an inflation from parent's context lets onCreateViewHolder build the
     * holder from parent alone, without attaching it.
     */
    class VH(parent: ViewGroup, binding: ItemSearchHistoryTagBinding =
        ItemSearchHistoryTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root) {

        val binding = binding
    }

}
