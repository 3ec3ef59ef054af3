/*
 * Provides the trailing row shown at the end of a list while more items load, as a
 * TrailingLoadStateAdapter with one layout that holds a loading indicator. The library calls
 * onCreateViewHolder to inflate that layout and onBindViewHolder with the current load state.
 * Binding only toggles the indicator's visibility.
 */
package com.galdador.threebody.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadState.LoadState
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter
import com.galdador.threebody.databinding.ComponentAdapterLoadingBinding

class CustomLoadMoreAdapter: TrailingLoadStateAdapter<CustomLoadMoreAdapter.CustomVH>() {
    override fun onBindViewHolder(holder: CustomVH, loadState: LoadState) {
        // The indicator is visible only in state Loading. State NotLoading and every other state hide it.
        when (loadState) {
            is LoadState.NotLoading -> holder.binding.cpiLoading.visibility = View.GONE
            is LoadState.Loading -> holder.binding.cpiLoading.visibility = View.VISIBLE
            else -> holder.binding.cpiLoading.visibility = View.GONE
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): CustomVH {
        // The same layout serves every load state, and it is inflated without attaching, so
        // RecyclerView can attach it.
        val binding = ComponentAdapterLoadingBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CustomVH(binding)
    }

    class CustomVH(viewBinding: ComponentAdapterLoadingBinding): RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }


}
