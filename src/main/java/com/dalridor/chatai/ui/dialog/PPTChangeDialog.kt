/*
 * Shows a presentation outline as an editable list: one header row with the entity title, then one
 * text row per outline node, flattened depth-first with each node's depth stored as its level. The
 * adapter's bind code handles row editing. Enter splits a row in two at the same level, and Delete
 * at the caret start either merges a top-level row into the row above or lifts a deeper row one
 * level. selectedIndex is shared between these edits and the deferred rebind so that focus lands
 * on the right row. OK and choose rebuild the tree with getList, send it with
 * updatePPTOutlineFirst, and hand the server's reply to actions with an operation code.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.bean.PptCreateBean
import com.dalridor.chatai.bean.PptListItemBean
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.DialogPptChangeBinding
import com.dalridor.chatai.extension.UiUtils.dp2px
import com.dalridor.chatai.extension.UiUtils.getScreenSize
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.create.showOpenVipDialog
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.MyTextWatcher

class PPTChangeDialog(context: Context, private val entity: PptCreateBean.DataEntity? = null) :
    BaseDialog(context, R.style.DialogTheme_alpha_50) {

    private val mBinding by lazy { DialogPptChangeBinding.inflate(LayoutInflater.from(context)) }
    private val mAdapter by lazy {
        mBinding.pptChangeRecyclerView.setup {
            addType<String>(R.layout.item_ppt_change_head)
            addType<PPTLevel> {
                // Rows at level 0 and 1 have their own layouts, and every deeper level shares the
                // third one, so changing item.level changes the row's view type on the next
                // rebind.
                if (level == 0) R.layout.item_ppt_change else if (level == 1) R.layout.item_ppt_change_1 else R.layout.item_ppt_change_2
            }
            onBind {
                getModelOrNull<String>()?.let {
                    findView<TextView>(R.id.titleTv).text = it
                }
                getModelOrNull<PPTLevel>()?.let { item ->
                    val titleEt = findView<EditText>(R.id.titleEt)
                    titleEt.setOnClickListener {
                        // Stores the caret so that a later rebind can restore it.
                        selectedIndex = modelPosition
                        item.selectionIndex = titleEt.selectionStart
                    }
                    titleEt.post {
                        titleEt.setText(item.title)
                        // Because of the one header row, a row's adapter position is modelPosition
                        // + 1, so this check focuses only the row whose adapter position was
                        // stored in selectedIndex by the edit handlers below.
                        if (selectedIndex == modelPosition + 1 && item.isShow) {
                            titleEt.requestFocus()
                            titleEt.setSelection(item.selectionIndex)
                        }
                    }
                    // Recycled views keep the watcher from their previous binding in tag, so it is
                    // removed first. Otherwise typing would also write into the item that was
                    // bound earlier.
                    if (titleEt.tag is MyTextWatcher) {
                        titleEt.removeTextChangedListener(titleEt.tag as MyTextWatcher)
                    }
                    val textWatcher = MyTextWatcher {
                        // A newline splits the row. For example, "AB\nCD" keeps "AB" here and puts
                        // "CD" in a new row below it at the same level. If the text has more
                        // newlines, only the first two pieces are kept.
                        if (it.contains("\n")) {
                            val list = StringBuilder(titleEt.text.toString()).split("\n")
                            if (!list.isNullOrEmpty()) {
                                item.title = list[0]
                                item.selectionIndex = 0
                                // Rebinds this row by its adapter position so that the split-off
                                // text leaves its EditText.
                                notifyItemChanged(modelPosition + 1)
                                // 在下方插入一个新的变量
                                val newItem = PPTLevel().apply {
                                    level = item.level
                                    title = list[1]
                                }
                                mutable.add(modelPosition + 1, newItem)
                                notifyItemInserted(modelPosition + 1)
                                // The new row sits at model position modelPosition + 1, so its
                                // adapter position is modelPosition + 2, which is the value the
                                // focus check in post compares against.
                                selectedIndex = modelPosition + 2
                            }
                        } else {
                            item.title = it
                        }
                    }
                    titleEt.tag = textWatcher
                    titleEt.addTextChangedListener(textWatcher)
                    titleEt.setOnKeyListener { _, keyCode, event ->
                        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && titleEt.selectionStart == 0) {
                            // 判断删除时，光标位置是否在字符串起始位置0
                            if (item.level == 0) {
                                // A top-level first row has no row above to merge into, so the key
                                // is still consumed and nothing changes.
                                if (modelPosition != 0) {
                                    val lastItem = mutable[modelPosition - 1] as PPTLevel
                                    // Puts the caret at the join point. For example, "Intro"
                                    // merged with "Goal" gives "IntroGoal" with the caret at 5.
                                    lastItem.selectionIndex = lastItem.title?.length ?: 0
                                    // 一级标题被删除，则与上一项的文字合并
                                    lastItem.title = lastItem.title + item.title
                                    if (modelPosition < modelCount) {
                                        mutable.removeAt(modelPosition)
                                    }
                                    // Rebinds the row above (its adapter position equals this
                                    // row's model position) and removes this row's adapter slot.
                                    notifyItemChanged(modelPosition)
                                    notifyItemRemoved(modelPosition + 1)
                                    selectedIndex = modelPosition
                                }
                            } else {
                                // 非一级级标题，则降级处理
                                selectedIndex = modelPosition + 1
                                item.selectionIndex = 0
                                // Lowers the level number by one, which moves the row one step
                                // toward the top level. The rebind then gives it the matching
                                // layout and focus.
                                item.level = item.level - 1
                                notifyItemChanged(selectedIndex)
                            }
                            // Returning true consumes the key, so the EditText deletes nothing.
                            // Returning false lets normal deletion happen when the caret is not at
                            // 0.
                            true
                        } else {
                            false
                        }
                    }
                }
            }
        }
    }
    /**
     * Reading mBinding in these initializers forces the lazy inflation while the dialog is being
     * constructed.
     */
    private val titleLayoutParams = mBinding.bottomLayout.layoutParams as FrameLayout.LayoutParams
    private val bottomLayoutParams = mBinding.bodyLayout.layoutParams as FrameLayout.LayoutParams
    /**
     * Holds an adapter position (model position + 1). The value -1 means no row is waiting for
     * focus.
     */
    private var selectedIndex = -1

    /**
     * Receives the operation (1 from OK, 2 from choose) and the outline list returned by the
     * server.
     */
    var actions: ((operate: Int, list: List<PptListItemBean>) -> Unit)? = null
    @JvmName("setActionsFn") fun setActions(v: ((operate: Int, list: List<PptListItemBean>) -> Unit)?) { actions = v }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        // Start time used by onOkClick to report how many seconds were spent editing.
        val start = System.currentTimeMillis()
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        AnalyticsTracker.reportEvent("outlinepop_im")
        val list = arrayListOf<PPTLevel>()
        val adapter = mAdapter
        // The header is added before models are set, so it stays at adapter position 0 and every
        // row is offset by one.
        adapter.addHeader(entity?.title.toString())
        entity?.outlines?.forEach {
            flattenOutline(it, 0, list)
        }
        mBinding.closeIv.setOnClickListener { onCancelClick() }
        mBinding.editLayout.setOnClickListener { onOkClick(start) }
        mBinding.chooseLayout.setOnClickListener { onChoiceClick() }
        adapter.models = list
    }

    /**
     * Pre-order walk that assigns each node's depth as its level. For example, A containing B,
     * which contains C, becomes A(0), B(1), C(2). A null node is skipped together with its
     * subtree.
     */
    private fun flattenOutline(outline: PptListItemBean?, level: Int, list: ArrayList<PPTLevel>) {
        if (outline == null) return
        val item = PPTLevel().apply {
            title = outline.title
            this.level = level
        }
        list.add(item)
        outline.children?.forEach {
            flattenOutline(it, level + 1, list)
        }
    }

    private fun onChoiceClick() {
        AnalyticsTracker.reportEvent("outlinepop_choiceppt_ck")
        getList()?.let {
            // Falls back to id 0 when there is no entity.
            updatePPTOutlineFirst(entity?.id ?: 0, it, 2)
        }
    }

    private fun onOkClick(start: Long) {
        val time = (System.currentTimeMillis() - start) / 1000 //单位 秒
        AnalyticsTracker.reportEvent(
            "outlinepop_okbtn_ck",
            "ppt_outlineedit_time",
            time
        )
        getList()?.let {
            updatePPTOutlineFirst(entity?.id ?: 0, it, 1)
        }
    }

    /**
     * Rebuilds the tree from the flat rows: level 0 starts a new root, level 1 attaches to the
     * latest root, deeper rows attach to the latest level-1 row, or to the root when its section
     * has none. Any empty title shows a toast and returns null.
     */
    private fun getList(): List<PptListItemBean>? {
        val children = arrayListOf<PptListItemBean>()
        var parent: PptListItemBean? = null
        var child: PptListItemBean? = null
        var isComplete = true
        @Suppress("UNCHECKED_CAST")
        (mAdapter.models as List<PPTLevel>).forEach {
            if (it.title.isNullOrEmpty()) {
                isComplete = false
            }
            // Rows that appear before any level-0 row have no parent, and the safe calls drop them
            // silently.
            when (it.level) {
                0 -> {
                    val item = PptListItemBean().apply {
                        title = it.title
                        content = it.content
                    }
                    parent = item
                    child = null
                    children.add(parent!!)
                }

                1 -> {
                    if (parent?.children == null) {
                        parent?.children = ArrayList()
                    }
                    val item = PptListItemBean().apply {
                        title = it.title
                        content = it.content
                    }
                    child = item
                    parent?.children?.add(child!!)
                }

                else -> {
                    // All levels deeper than 1 attach flat to the same holder. For example, rows
                    // A0, B1, C2, D3 give A containing B, and B containing C and D.
                    val holder = child ?: parent
                    if (holder?.children == null) {
                        holder?.children = ArrayList()
                    }
                    val item = PptListItemBean().apply {
                        title = it.title
                        content = it.content
                    }
                    holder?.children?.add(item)
                }
            }
        }
        return if (!isComplete) {
            showNormalToast("请完善大纲内容")
            null
        } else {
            // 遍历当前的所有数据 组成新的数据结构
            children
        }
    }

    private fun updatePPTOutlineFirst(
        id: Int,
        outlines: List<PptListItemBean>,
        index: Int
    ) {
        // The request runs in a coroutine scoped to the dialog's lifecycle.
        scopeNetLife {
            val response = Api.updatePPTOutlineFirst(id, outlines).await()
            // Code 488 opens the VIP prompt and leaves this dialog open with the edits kept.
            if (response.code == 488) {
                showOpenVipDialog(
                    context,
                    TrackBean().apply { buy_entrance = "一键ppt" }
                )
            } else {
                // A reply with no data does nothing, so the dialog stays open.
                response.data?.let {
                    actions?.invoke(index, it.outlines.orEmpty())
                    dismiss()
                }
            }
        }
    }

    private fun onCancelClick() {
        dismiss()
    }

    fun changeHeight(height: Int) {
        // -1 resets both layouts to sit at the bottom.
        if (height == -1) {
            titleLayoutParams.bottomMargin = dp2px(0f)
            bottomLayoutParams.bottomMargin = dp2px(0f)
        } else {
            // Lifts the layouts above the covered area. For example, with a screen height of 2400,
            // height 1500 and 14dp equal to 42px, the margin is 942px.
            titleLayoutParams.bottomMargin = getScreenSize()[1] - height + dp2px(14f)
            bottomLayoutParams.bottomMargin = getScreenSize()[1] - height + dp2px(14f)
        }
        // Assigning layoutParams again makes the new margins take effect on the next layout pass.
        mBinding.bottomLayout.layoutParams = titleLayoutParams
        mBinding.bodyLayout.layoutParams = bottomLayoutParams
    }

}
