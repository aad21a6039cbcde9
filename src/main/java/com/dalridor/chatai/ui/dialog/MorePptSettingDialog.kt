/*
 * Lets the user pick one extra PPT kind from extraList and answer its fields, then hands back the
 * kind's index and the answers. select rebuilds the field views for the chosen kind and fills
 * empty fields from resultList. Each field view reports changes to getBoxStatus, which enables the
 * create button once every required field is answered. onCreateClick turns the fields into
 * KindResult values and passes them to the action set through setSelectAction. Answers are stored
 * on the ParamsListItem objects of extraList, so they persist when switching between kinds.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.bean.KindResult
import com.dalridor.chatai.bean.PptExtraBean
import com.dalridor.chatai.extension.ToastUtils.showCenterRedToast
import com.dalridor.chatai.extension.UiUtils.dp2px
import com.dalridor.chatai.extension.UiUtils.getScreenSize
import com.dalridor.chatai.view.CreateMultilineView
import com.dalridor.chatai.view.CreateNumberView
import com.dalridor.chatai.view.CreateSelectView
import com.dalridor.chatai.view.MediumTextView

/**
 * More PPT settings: picks one extra kind, fills in its fields and hands back the kind's index
 * and the answers as KindResult fields.
 */
class MorePptSettingDialog(
    context: Context,
    val extraList: List<PptExtraBean.Bean.ListItem>?,
    var selectIndex: Int?,
    private val resultList: List<KindResult>?
) : BaseDialog(context, R.style.DialogTheme_alpha_50) {
    /**
     * Inflated on first use through MorePptSettingDialogBindingLambda, using the dialog's context.
     */
    private val binding by lazy(MorePptSettingDialogBindingLambda(context))
    /**
     * Stays null until setSelectAction is called; without it, a create tap still validates and
     * then dismisses.
     */
    private var selectAction: ((Int, List<KindResult>) -> Unit)? = null

    fun setSelectAction(action: (Int, List<KindResult>) -> Unit) { selectAction = action }

    // Same rule as CreateTextDialog: -1 drops the margin, any other value lifts the body above it.
    fun changeHeight(height: Int) {
        val params = binding.bodyLayout.layoutParams as ViewGroup.MarginLayoutParams
        // height is read as a y position in screen pixels: a screen height of 2400 and height 1600
        // give an 800 px bottom margin.
        params.bottomMargin = if (height == -1) 0 else getScreenSize()[1] - height
        binding.bodyLayout.layoutParams = params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Resize mode lets the window shrink when the keyboard opens.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding.closeIv.setOnClickListener { dismiss() }
        binding.createView.setOnClickListener { onCreateClick() }
        binding.kindRecyclerView.setup(MorePptSettingDialogAdapterSetup(this)).models = extraList
        // A null selectIndex starts on the first kind.
        select(selectIndex ?: 0)
    }

    /** Shows the fields of the kind at index; answers given before reopening come back. */
    fun select(index: Int) {
        selectIndex = index
        // Rebinding the kind row lets ExtraOnBind move the selected mark to index.
        binding.kindRecyclerView.adapter?.notifyDataSetChanged()
        binding.createContentView.removeAllViews()
        params().forEach { item ->
            if (item.content == null) item.content = resultList?.find { it.key == item.key }?.value
            // number and select fields have their own views; every other type, including null,
            // gets a multiline view.
            binding.createContentView.addView(when (item.type) {
                "number" -> CreateNumberView(context).apply { setData(item, true, false); statusActions = { getBoxStatus() } }
                "select" -> CreateSelectView(context).apply {
                    setData(item, true)
                    setStatusActions { getBoxStatus() }
                    // The big editor opens with the select's other text and writes back into the
                    // EditText that the view passes in.
                    setActions { showEditDialog(item.other.orEmpty(), it) }
                }
                else -> CreateMultilineView(context).apply {
                    setData(item, true, false)
                    statusActions = { getBoxStatus() }
                    actions = { showEditDialog(item.content.orEmpty(), it) }
                }
            })
        }
        // Runs once after building, so the button reflects fields already filled from resultList.
        getBoxStatus()
    }

    /**
     * An index out of range, or a kind without paramsList, gives no fields.
     */
    private fun params() = extraList?.getOrNull(selectIndex ?: 0)?.paramsList.orEmpty()

    private fun showEditDialog(content: String, editText: EditText) {
        EditBigDialog(context).apply {
            this.content = content
            actions = MorePptSettingDialogEditTextLambda(editText)
        }.show()
    }

    // Required fields need an answer; for a select, "其他" alone is no answer.
    private fun getBoxStatus() {
        // all is true on an empty list, so a kind with no fields can always be created.
        binding.createView.isSelected = params().all { item ->
            !item.required || (if (item.type == "select") {
                // Removing "其他" here changes selectlist itself, so the item keeps the list without
                // that entry.
                item.selectlist?.remove("其他")
                // A required select with only "其他" ticked and blank other text fails this check;
                // entering other text makes it pass.
                !item.other.isNullOrBlank() || !item.selectlist.isNullOrEmpty()
            } else !item.content.isNullOrBlank())
        }
    }

    // Answers are built as on the article screen: selects send their choices plus the "其他" text.
    private fun onCreateClick() {
        // isSelected doubles as the ready flag that getBoxStatus sets.
        if (!binding.createView.isSelected) {
            showCenterRedToast("请填写<font color='#FF8F4B'>＊必填</font> 选项")
            return
        }
        val list = params().map { item ->
            KindResult().apply {
                key = item.key
                is_multi = item.is_multi
                if (item.type == "select") {
                    // Copied, so the item's own selectlist is left as it is.
                    val selected = ArrayList(item.selectlist.orEmpty())
                    selected.remove("其他")
                    item.other?.let { if (it.isNotBlank()) selected.add(it) }
                    // Multi-choice fields send the whole list in values; single-choice fields send
                    // the first choice, or null when there is none, in value.
                    if (item.is_multi) values = selected else value = selected.getOrNull(0)
                } else value = item.content
            }
        }
        // The index passed falls back to 0 when none was set.
        selectAction?.invoke(selectIndex ?: 0, list)
        dismiss()
    }
}

/** A gap after every kind but the last. */
internal class ExtraItemDecoration(private val adapter: BindingAdapter) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every item except the last gets 8dp on its right; itemCount is read at layout time.
        if (parent.getChildAdapterPosition(view) < adapter.itemCount - 1) outRect.right = dp2px(8f)
    }
}

/** Binds a kind's name, marks the selected one and selects a kind on tap. */
internal class ExtraOnBind(private val dialog: MorePptSettingDialog) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<PptExtraBean.Bean.ListItem>()
        holder.findView<MediumTextView>(R.id.titleTv).text = item.name
        // A null selectIndex counts as 0, so the first kind is then marked.
        holder.itemView.isSelected = holder.modelPosition == (dialog.selectIndex ?: 0)
        // modelPosition is read when the tap happens, so the index stays correct after the list
        // shifts.
        holder.itemView.setOnClickListener { dialog.select(holder.modelPosition) }
    }
}
