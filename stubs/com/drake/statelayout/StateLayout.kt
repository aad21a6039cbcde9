// Stand-in for drake StateLayout: shows its content children or a loading/empty/error view.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

enum class Status { LOADING, EMPTY, ERROR, CONTENT }

/** Default state layouts (0: a plain view), used where the XML sets no empty_layout/error_layout/loading_layout. */
object StateConfig {
    var emptyLayout = 0
    var errorLayout = 0
    var loadingLayout = 0
}

/** The layout id an XML attribute of this name holds, whatever its namespace. */
internal fun AttributeSet?.layoutAttr(name: String, default: Int): Int {
    if (this != null) for (i in 0 until attributeCount) if (getAttributeName(i) == name) return getAttributeResourceValue(i, default)
    return default
}

open class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var emptyLayout = attrs.layoutAttr("empty_layout", StateConfig.emptyLayout)
    var errorLayout = attrs.layoutAttr("error_layout", StateConfig.errorLayout)
    var loadingLayout = attrs.layoutAttr("loading_layout", StateConfig.loadingLayout)
    var status = Status.CONTENT
        private set
    private val views = mutableMapOf<Status, View>()
    private val blocks = mutableMapOf<Status, View.(Any?) -> Unit>()
    private var onRefresh: (StateLayout.(tag: Any?) -> Unit)? = null

    fun onEmpty(block: View.(tag: Any?) -> Unit) { blocks[Status.EMPTY] = block }
    fun onError(block: View.(tag: Any?) -> Unit) { blocks[Status.ERROR] = block }
    fun onContent(block: View.(tag: Any?) -> Unit) { blocks[Status.CONTENT] = block }
    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit) { onRefresh = block }

    fun showContent(tag: Any? = null) = show(Status.CONTENT, tag)
    fun showEmpty(tag: Any? = null) = show(Status.EMPTY, tag)

    /** refresh runs the onRefresh block. */
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        show(Status.LOADING, tag)
        if (refresh) onRefresh?.invoke(this, tag)
    }

    /** A click on the error view runs retry; a plain error view shows the message. */
    fun showError(message: Any? = null, retry: (() -> Unit)? = null) {
        val v = stateView(Status.ERROR)
        if (v is TextView) v.text = message as? CharSequence
        if (retry != null) v.setOnClickListener { retry() }
        show(Status.ERROR, message)
    }

    private fun stateView(s: Status): View = views.getOrPut(s) {
        val layout = when (s) { Status.EMPTY -> emptyLayout; Status.ERROR -> errorLayout; else -> loadingLayout }
        val v = if (layout != 0) LayoutInflater.from(context).inflate(layout, this, false)
        else (if (s == Status.LOADING) ProgressBar(context) else TextView(context))
            .apply { layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER) }
        v.also { addView(it) }
    }

    private fun show(s: Status, tag: Any?) {
        status = s
        val state = if (s == Status.CONTENT) null else stateView(s)
        val content = (0 until childCount).map { getChildAt(it) }.filter { it !in views.values }
        views.values.forEach { it.visibility = if (it === state) VISIBLE else GONE }
        content.forEach { it.visibility = if (state == null) VISIBLE else GONE }
        blocks[s]?.invoke(state ?: content.firstOrNull() ?: this, tag)
    }
}
