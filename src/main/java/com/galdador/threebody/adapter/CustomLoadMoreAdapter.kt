package com.galdador.threebody.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadState.a_2
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter
import com.galdador.threebody.databinding.ComponentAdapterLoadingBinding

/**
 * Footer for the trailing load-state adapter. It holds only an indicator whose visibility follows
 * the load state.
 */
class CustomLoadMoreAdapter: TrailingLoadStateAdapter<CustomLoadMoreAdapter.CustomVH>() {
    override fun onBindViewHolder(holder: CustomVH, loadState: a_2) {
        // The indicator is visible only in state a_3. State c_2 and every other state hide it.
        when (loadState) {
            is a_2.c_2 -> holder.binding.loadingIndicator.visibility = View.GONE
            is a_2.a_3 -> holder.binding.loadingIndicator.visibility = View.VISIBLE
            else -> holder.binding.loadingIndicator.visibility = View.GONE
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, loadState: a_2): CustomVH {
        // attachToRoot is false because RecyclerView adds the view.
        val binding = ComponentAdapterLoadingBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CustomVH(binding)
    }

    class CustomVH(viewBinding: ComponentAdapterLoadingBinding): RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }


}
