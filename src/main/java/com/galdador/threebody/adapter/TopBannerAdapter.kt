/*
 * Supplies banner pages to a youth banner view: each page inflates the ads banner item and loads
 * its image URL with Glide. The adapter starts with an empty list. A new holder sets its image's
 * layout width from the stored width only when that width is positive.
 */
package com.galdador.threebody.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galdador.threebody.R
import com.galdador.threebody.context.ContextProvider
import com.galdador.threebody.vo.BannerVO
import com.youth.banner.adapter.BannerAdapter

class TopBannerAdapter : BannerAdapter<BannerVO, TopBannerAdapter.BannerVH>(emptyList()) {

    /**
     * Width in pixels for banner images; 0 or below leaves the layout's own width in place.
     */
    private var bannerImageWidth: Int = 0

    fun imageWidth(): Int {
        return bannerImageWidth
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerVH {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_ads_banner, parent, false)
        return BannerVH(v)
    }

    override fun onBindView(holder: BannerVH, data: BannerVO, position: Int, size: Int) {
        // Glide is started with the ContextProvider context rather than the holder's view.
        Glide.with(ContextProvider.context).load(data.imgUrl).into(holder.imageView);

    }

    inner class BannerVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_icon)

        init {
            if (imageWidth() > 0) {
                val lp = imageView.layoutParams
                lp.width = imageWidth()
            }
        }
    }
}
