/*
 * Supplies one ViewPager page per string in datas, each page a TextView inflated from
 * view_scan_type and showing that string. The inflated view itself is the key object returned by
 * instantiateItem, which is why isViewFromObject compares by identity and destroyItem removes that
 * same view.
 */
package com.galdador.threebody.scanning.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.galdador.threebody.R

internal class ScanTypeAdapter(private val context: Context, private val datas: Array<String>) :
    PagerAdapter() {

    override fun getCount(): Int = datas.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The cast requires the root of view_scan_type to be a TextView, or it throws a
        // ClassCastException.
        val view = View.inflate(context, R.layout.view_scan_type, null) as TextView
        view.text = datas[position]
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return datas[position]
    }

}
