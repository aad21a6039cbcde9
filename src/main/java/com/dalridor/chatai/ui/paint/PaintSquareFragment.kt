/*
 * Builds the gallery pager from tags stored as JSON in PrefsStore; each tag's id becomes one
 * page's type argument.
 */
package com.dalridor.chatai.ui.paint

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.dalridor.chatai.base.BaseFragment
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.databinding.FragmentPaintSquareBinding

// PaintFragment's gallery tab: one PaintSquareChildFragment page per gallery tag of the app config
class PaintSquareFragment : BaseFragment<FragmentPaintSquareBinding>() {
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentPaintSquareBinding.inflate(inflater)

    override fun initView() {
        // No stored tags gives a single page of the whole gallery
        val types = runCatching { JSON.parseArray(PrefsStore.gallery_tags, JSONObject::class.java).mapNotNull { it.getString("id") } }
            .getOrNull().orEmpty().ifEmpty { listOf("") }
        // Uses the child fragment manager so the pages belong to this fragment rather than the
        // activity.
        binding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            // Example: stored tags with ids 1 and 2 give two pages. A tag without an id is
            // skipped. Text that is not a JSON array of objects falls back to the single page.
            override fun getCount() = types.size
            // FragmentPagerAdapter calls this only when it holds no fragment for the position yet.
            override fun getItem(position: Int) = PaintSquareChildFragment().apply { arguments = bundleOf("type" to types[position]) }
        }
    }

    override fun initData() {}
}
