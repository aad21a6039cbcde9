// Stand-in for drake BRV's PageRefreshLayout: paging (index from 1) over its content, with state views; no pull gestures.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status
import com.drake.statelayout.layoutAttr

/**
 * refresh() (or showLoading()) resets index to 1 and runs onRefresh; the content's RecyclerView showing its
 * last row runs onLoadMore, and a user scroll up to its top runs refresh(), while enabled.
 */
open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var index = 1
    var isEnableRefresh = true
    var isEnableLoadMore = true
    private var hasMore = true
    private var loading = false
    private var onRefresh: (PageRefreshLayout.() -> Unit)? = null
    private var onLoadMore: (PageRefreshLayout.() -> Unit)? = null
    private val state = StateLayout(context).apply {
        emptyLayout = attrs.layoutAttr("empty_layout", emptyLayout)
        errorLayout = attrs.layoutAttr("error_layout", errorLayout)
        loadingLayout = attrs.layoutAttr("loading_layout", loadingLayout)
    }
    private var rv: RecyclerView? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        val children = (0 until childCount).map { getChildAt(it) }
        removeAllViews()
        children.forEach { state.addView(it) }
        addView(state, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val r = state.recycler() ?: return
        rv = r
        r.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // This fires only when the very last row attaches, whereas BRV starts loading more
                // a few rows before the end.
                if (r.getChildAdapterPosition(view) == (r.adapter?.itemCount ?: 0) - 1) post { loadMore() }
            }
            override fun onChildViewDetachedFromWindow(view: View) {}
        })
        r.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy < 0 && !r.canScrollVertically(-1) && isEnableRefresh && !loading) refresh()
            }
        })
    }

    private fun View.recycler(): RecyclerView? = this as? RecyclerView
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).recycler() } }

    @JvmName("enableRefresh")
    fun setEnableRefresh(enable: Boolean) { isEnableRefresh = enable }
    @JvmName("enableLoadMore")
    fun setEnableLoadMore(enable: Boolean) { isEnableLoadMore = enable }
    /** No refresh gesture here, so nothing to disable. */
    fun setDisableContentWhenRefresh(disable: Boolean) {}

    fun onRefresh(block: PageRefreshLayout.() -> Unit) { onRefresh = block }
    fun onLoadMore(block: PageRefreshLayout.() -> Unit) { onLoadMore = block }
    fun onEmpty(block: View.(tag: Any?) -> Unit) = state.onEmpty(block)
    @JvmName("onEmptyView")
    fun onEmpty(block: View.(view: View, tag: Any?) -> Unit) = state.onEmpty { block(this, this, it) }
    fun onError(block: View.(tag: Any?) -> Unit) = state.onError(block)

    fun refresh() {
        index = 1
        hasMore = true
        onRefresh?.let { loading = true; it() }
    }

    private fun loadMore() {
        val block = onLoadMore ?: return
        if (!isEnableLoadMore || !hasMore || loading) return
        loading = true
        block()
    }

    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        loading = false
        this.hasMore = hasMore
        if (success && state.status == Status.LOADING) showContent()
    }

    fun finishRefresh(success: Boolean = true) = finish(success, hasMore)

    fun resetNoMoreData() { hasMore = true }

    /** Page 1 replaces the models, later pages append; then index moves on. */
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        isEmpty: () -> Boolean = { (adapter ?: rv!!.bindingAdapter).modelCount == 0 },
        hasMore: BindingAdapter.(List<Any?>?) -> Boolean = { true },
    ) {
        val a = adapter ?: rv!!.bindingAdapter
        if (index == 1) a.models = data else a.addModels(data)
        if (isEmpty()) showEmpty() else if (state.status != Status.CONTENT) showContent()
        index++
        finish(true, a.hasMore(data))
    }

    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        state.showLoading(tag, false)
        if (refresh) refresh()
    }
    fun showContent(tag: Any? = null) = state.showContent(tag)
    fun showEmpty(tag: Any? = null) = state.showEmpty(tag)
    fun showError(tag: Any? = null) = state.showError(tag)
}
