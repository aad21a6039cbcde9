package com.dalridor.chatai.view

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class FunctionPageAdapter : PagerAdapter() {
    private var list : List<View>?= null

    override fun getCount() = list?.size ?: 0

    /**
     * Each page's key object is its own view.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Throws if called before `setData`. With no list, the count is 0, so the pager doesn't
        // ask.
        val view = list!![position]
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key object is the page's own view, which may not be in a replaced list.
        container.removeView(`object` as View)
    }

    fun setData(list : List<View>){
        this.list = list
        notifyDataSetChanged()
    }
}
