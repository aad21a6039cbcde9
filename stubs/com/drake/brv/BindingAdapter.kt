// Stand-in for drake BRV's BindingAdapter: a multi-type RecyclerView adapter with headers and footers.
package com.drake.brv

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.item.ItemAttached
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    val typePool = mutableMapOf<KType, Any?.(Int) -> Int>()
    val interfacePool = mutableMapOf<KType, Any?.(Int) -> Int>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onCreate: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    /**
     * This is stored but never invoked, since this stub has no check mode; BRV calls it when rows
     * are checked or unchecked.
     */
    private var onChecked: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null
    private val clicks = mutableMapOf<Int, Pair<BindingViewHolder.(Int) -> Unit, Boolean>>()
    private var lastClick = -1000L
    val headers: MutableList<Any?> = ArrayList()
    val footers: MutableList<Any?> = ArrayList()
    var _data: MutableList<Any?>? = null

    var models: List<Any?>?
        get() = _data
        set(value) {
            @Suppress("UNCHECKED_CAST")
            _data = if (value == null || value is ArrayList<*>) value as ArrayList<Any?>? else ArrayList(value)
            notifyDataSetChanged()
        }

    @JvmName("setModelList")
    fun setModels(models: List<Any?>?) { this.models = models }

    val mutable: MutableList<Any?> get() = _data ?: ArrayList<Any?>().also { _data = it }
    val headerCount get() = headers.size
    val footerCount get() = footers.size
    val modelCount get() = _data?.size ?: 0

    inline fun <reified M> addType(layout: Int) = addType<M> { layout }

    inline fun <reified M> addType(noinline block: M.(Int) -> Int) {
        @Suppress("UNCHECKED_CAST")
        val pool = if (M::class.java.isInterface) interfacePool else typePool
        pool[typeOf<M>()] = block as Any?.(Int) -> Int
    }

    fun onBind(block: BindingViewHolder.() -> Unit) { onBind = block }
    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) { onCreate = block }
    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) { onChecked = block }

    /** No ids means the whole item view. */
    fun onClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) = addClick(id, block, false)
    fun onFastClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) = addClick(id, block, true)

    private fun addClick(ids: IntArray, block: BindingViewHolder.(Int) -> Unit, fast: Boolean) {
        (if (ids.isEmpty()) intArrayOf(View.NO_ID) else ids).forEach { clicks[it] = block to fast }
    }

    fun isHeader(position: Int) = position in 0 until headerCount
    fun isFooter(position: Int) = position >= headerCount + modelCount && position < itemCount

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = when {
        isHeader(position) -> headers[position]
        isFooter(position) -> footers[position - headerCount - modelCount]
        else -> _data!![position - headerCount]
    } as M

    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val list = mutable
        val i = if (index == -1) list.size else index
        list.addAll(i, models)
        if (animation) notifyItemRangeInserted(headerCount + i, models.size) else notifyDataSetChanged()
    }

    fun addHeader(model: Any?, index: Int = -1, animation: Boolean = false) {
        val i = if (index == -1) headerCount else index
        headers.add(i, model)
        if (animation) notifyItemInserted(i) else notifyDataSetChanged()
    }

    fun addFooter(model: Any?, index: Int = -1, animation: Boolean = false) {
        val i = if (index == -1) footerCount else index
        footers.add(i, model)
        if (animation) notifyItemInserted(headerCount + modelCount + i) else notifyDataSetChanged()
    }

    fun clearHeader(animation: Boolean = false) {
        val n = headerCount
        headers.clear()
        if (animation) notifyItemRangeRemoved(0, n) else notifyDataSetChanged()
    }

    fun clearFooter(animation: Boolean = false) {
        val n = footerCount
        footers.clear()
        if (animation) notifyItemRangeRemoved(headerCount + modelCount, n) else notifyDataSetChanged()
    }

    /** Removes the row at an adapter position, whether header, model or footer. */
    fun removeAt(position: Int) {
        when {
            isHeader(position) -> headers.removeAt(position)
            isFooter(position) -> footers.removeAt(position - headerCount - modelCount)
            else -> _data!!.removeAt(position - headerCount)
        }
        notifyItemRemoved(position)
    }

    override fun getItemCount() = headerCount + modelCount + footerCount

    override fun getItemViewType(position: Int): Int {
        val m = getModel<Any?>(position)
        fun KType.cls() = (classifier as KClass<*>).javaObjectType
        val type = typePool.entries.firstOrNull { it.key.cls() == m?.javaClass }
            ?: (typePool + interfacePool).entries.firstOrNull { it.key.cls().isInstance(m) }
            ?: throw NoSuchElementException("No addType for ${m?.javaClass?.name} at $position")
        return type.value(m, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        clicks.forEach { (id, click) ->
            val v = if (id == View.NO_ID) holder.itemView else holder.itemView.findViewById(id) ?: return@forEach
            v.setOnClickListener {
                val now = SystemClock.elapsedRealtime()
                if (click.second && now - lastClick < 500) return@setOnClickListener
                lastClick = now
                click.first(holder, if (id == View.NO_ID) holder.itemView.id else id)
            }
        }
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder._data = getModel(position)
        onBind?.invoke(holder)
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        (holder._data as? ItemAttached)?.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder) {
        (holder._data as? ItemAttached)?.onViewDetachedFromWindow(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val adapter: BindingAdapter get() = this@BindingAdapter
        var _data: Any? = null
        var viewBinding: ViewBinding? = null
        val modelPosition get() = layoutPosition - headerCount

        fun <V : View> findView(id: Int): V = itemView.findViewById<V>(id)!!

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M
        inline fun <reified M> getModelOrNull(): M? = _data as? M

        /** Made once per holder by the binding class's static bind(View). */
        inline fun <reified B : ViewBinding> getBinding(): B = viewBinding as? B
            ?: (B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B).also { viewBinding = it }
    }
}
