/*
 * Shows the editable parameters of a sample document as a form list, enables the create button
 * only while every required field has content, and submits the values to produce a rewritten
 * article. onCreate splits the sample's parameters into read-only values, which are joined into a
 * footer text, and editable items, which are seeded with the sample defaults and become the
 * adapter models. Each row's text watcher writes the typed text back into its
 * ParamsListItem.content and calls getBoxStatus to recompute the button state. submit reads those
 * same items, sends them only if some value departs from the sample defaults, and routes the
 * response to the result screen, an error dialog, a toast, or the VIP dialog.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.drake.brv.utils.setup
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.bean.DocBean
import com.dalridor.chatai.bean.KindResult
import com.dalridor.chatai.bean.ParamsListItem
import com.dalridor.chatai.bean.SampleDocBean
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.DialogSampleDocBinding
import com.dalridor.chatai.databinding.ItemMultilineInputBox1Binding
import com.dalridor.chatai.databinding.ItemNumberBoxBinding
import com.dalridor.chatai.databinding.ItemSelectBoxBinding
import com.dalridor.chatai.databinding.ItemSingleInputBoxBinding
import com.dalridor.chatai.extension.ToastUtils
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.invisible
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.create.ArticleResultActivity
import com.dalridor.chatai.ui.create.Option
import com.dalridor.chatai.ui.create.showOpenVipDialog
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.MyTextWatcher
import com.dalridor.chatai.extension.UiUtils.setFont

class SampleDocDialog(
    context: Context,
    val bean: SampleDocBean,
    val docBean: DocBean,
    val trackbean: TrackBean
) : BaseDialog(context, R.style.DialogTheme_alpha_50) {
    /**
     * Inflated on first use; onCreate makes its root the dialog's content view.
     */
    private val binding by lazy { DialogSampleDocBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Holds the latest getBoxStatus coroutine so each new check can cancel the one before it.
     */
    private var scope: AndroidScope? = null
    /**
     * Editable, displayed parameters in their original order; the adapter shows these same item
     * objects, so text the watchers write into content is what submit later reads.
     */
    private val paramItems = arrayListOf<ParamsListItem>()
    /**
     * Key-to-value map from the sample data; it seeds each item's content and is the baseline
     * submit compares against to decide whether anything changed.
     */
    private var defaults: HashMap<String, String>? = null

    /**
     * Picks one row layout per parameter type: "select", "textarea" and "number" have their own
     * layouts and any other type gets the single-line box; String models, such as the footer, use
     * item_sample_other.
     */
    private val adapter by lazy {
        binding.sampleRecyclerView.setup {
            addType<ParamsListItem> {
                when (type) {
                    "select" -> R.layout.item_select_box
                    "textarea" -> R.layout.item_multiline_input_box_1
                    "number" -> R.layout.item_number_box
                    else -> R.layout.item_single_input_box
                }
            }
            addType<String>(R.layout.item_sample_other)
            onBind {
                (getModelOrNull<ParamsListItem>())?.apply {
                    // Rows are recycled, so each branch first removes the watcher kept in the
                    // EditText tag; without this, an old watcher would keep writing into the
                    // previous item's content.
                    when (itemViewType) {
                        R.layout.item_multiline_input_box_1 -> {
                            val multilineBinding = getBinding<ItemMultilineInputBox1Binding>()
                            if (multilineBinding.contentTv.tag is MyTextWatcher) {
                                multilineBinding.contentTv.removeTextChangedListener(multilineBinding.contentTv.tag as MyTextWatcher)
                            }
                            multilineBinding.contentTv.setOnClickListener {
                                multilineBinding.contentTv.setTextIsSelectable(true)
                            }
                            val watcher = MyTextWatcher { s ->
                                if (s.isBlank()) {
                                    multilineBinding.clearTv.gone()
                                } else {
                                    multilineBinding.clearTv.visible()
                                }
                                // The counter shows the current length followed by "/", for
                                // example "12/" for twelve characters.
                                multilineBinding.textNumberTv.text = s.length.toString() + "/"
                                content = s
                                getBoxStatus()
                            }
                            // The tag keeps this watcher so that a later bind of this recycled
                            // view can find and remove it.
                            multilineBinding.contentTv.tag = watcher
                            multilineBinding.contentTv.addTextChangedListener(watcher)
                            // The watcher is attached before bindView sets the stored text, so
                            // that text also passes through it; no clear view is passed here,
                            // which is why the clear button is wired separately below.
                            bindView(
                                multilineBinding.nameTv,
                                multilineBinding.requiredTv,
                                multilineBinding.contentTv,
                                layout = multilineBinding.contentLayout
                            )
                            multilineBinding.clearTv.setOnClickListener {
                                multilineBinding.contentTv.setText("")
                            }
                        }

                        R.layout.item_single_input_box -> {
                            val singleBinding: ItemSingleInputBoxBinding = getBinding()
                            if (singleBinding.contentTv.tag is MyTextWatcher) {
                                singleBinding.contentTv.removeTextChangedListener(singleBinding.contentTv.tag as MyTextWatcher)
                            }
                            val watcher = MyTextWatcher { s ->
                                if (s.isBlank()) {
                                    // Empty input falls back to the default typeface and hides the
                                    // clear icon with invisible, which keeps its space; typed text
                                    // switches to the medium font.
                                    singleBinding.contentTv.typeface = Typeface.DEFAULT
                                    singleBinding.clearTv.invisible()
                                } else {
                                    singleBinding.contentTv.setFont(R.font.medium_tv)
                                    singleBinding.clearTv.visible()
                                }
                                content = s
                                getBoxStatus()
                            }
                            singleBinding.contentTv.tag = watcher
                            singleBinding.contentTv.addTextChangedListener(watcher)
                            bindView(
                                singleBinding.nameTv,
                                singleBinding.requiredTv,
                                singleBinding.contentTv,
                                clear = singleBinding.clearTv,
                                layout = singleBinding.contentLayout
                            )
                        }

                        // Behaves like the single-line box except that the clear control is
                        // clearIv.
                        R.layout.item_number_box -> {
                            val numberBinding: ItemNumberBoxBinding = getBinding()
                            if (numberBinding.contentTv.tag is MyTextWatcher) {
                                numberBinding.contentTv.removeTextChangedListener(numberBinding.contentTv.tag as MyTextWatcher)
                            }
                            val watcher = MyTextWatcher { s ->
                                if (s.isBlank()) {
                                    numberBinding.contentTv.typeface = Typeface.DEFAULT
                                    numberBinding.clearIv.invisible()
                                } else {
                                    numberBinding.contentTv.setFont(R.font.medium_tv)
                                    numberBinding.clearIv.visible()
                                }
                                content = s
                                getBoxStatus()
                            }
                            numberBinding.contentTv.tag = watcher
                            numberBinding.contentTv.addTextChangedListener(watcher)
                            bindView(
                                numberBinding.nameTv,
                                numberBinding.requiredTv,
                                numberBinding.contentTv,
                                clear = numberBinding.clearIv,
                                layout = numberBinding.contentLayout
                            )
                        }

                        // Select rows pair option chips with a free-text field, and both paths
                        // write into the same content.
                        R.layout.item_select_box -> {
                            val selectBinding: ItemSelectBoxBinding = getBinding()
                            selectBinding.nameTv.text = this.name
                            if (selectBinding.contentTv.tag is MyTextWatcher) {
                                selectBinding.contentTv.removeTextChangedListener(selectBinding.contentTv.tag as MyTextWatcher)
                            }
                            // The text is set after the old watcher is removed and before the new
                            // one is added, so this restore does not fire any watcher; saved
                            // content is shown in the free-text field even when it matches an
                            // option.
                            if (content.isNullOrBlank()) {
                                selectBinding.contentTv.hint = this.intro
                                selectBinding.contentTv.setText("")
                            } else {
                                selectBinding.contentLayout.visible()
                                selectBinding.contentTv.setText(content)
                            }
                            if (this.required) {
                                selectBinding.requiredTv.visible()
                            } else {
                                selectBinding.requiredTv.gone()
                            }
                            // Wraps each option string in an Option; when options is null, arr is
                            // null as well.
                            val arr = this.options?.mapTo(ArrayList(10)) {
                                Option().apply {
                                    this.option = it
                                }
                            }
                            // Clears chips left from a previous bind of this recycled row before
                            // adding this item's chips.
                            selectBinding.selectView.removeAllViews()
                            selectBinding.selectView.bindData(arr, false) {
                                // Choosing "更多" empties content and opens the free-text field for
                                // typing; any other option becomes the content directly and hides
                                // the field.
                                if (it == "更多") {
                                    content = ""
                                    selectBinding.contentLayout.visible()
                                    selectBinding.contentTv.setText("")
                                } else {
                                    content = it.toString()
                                    selectBinding.contentLayout.gone()
                                }
                                getBoxStatus()
                            }
                            if (selectBinding.contentTv.tag is MyTextWatcher) {
                                selectBinding.contentTv.removeTextChangedListener(selectBinding.contentTv.tag as MyTextWatcher)
                            }
                            val watcher = MyTextWatcher { s ->
                                if (s.isBlank()) {
                                    selectBinding.clearTv.gone()
                                } else {
                                    selectBinding.clearTv.visible()
                                }
                                content = s
                                getBoxStatus()
                            }
                            selectBinding.contentTv.tag = watcher
                            selectBinding.contentTv.addTextChangedListener(watcher)
                            selectBinding.clearTv.setOnClickListener {
                                selectBinding.contentTv.setText("")
                            }
                        }
                    }
                }
                (getModelOrNull<String>())?.apply {
                    // The footer row shows the joined read-only parameters built in onCreate.
                    val bind = findView<TextView>(R.id.otherTv)
                    bind.text = this
                }
            }
        }
    }

    /**
     * Fills the label, the required marker, the hint and the stored content of a text row; clear
     * is optional, and when it is null the caller wires its own clear button.
     */
    private fun ParamsListItem.bindView(
        nameView: TextView,
        requiredView: TextView,
        contentInput: EditText,
        clear: ImageView? = null,
        layout: LinearLayout
    ) {
        nameView.text = this.name
        if (this.required) {
            requiredView.visible()
        } else {
            requiredView.gone()
        }
        contentInput.hint = this.intro
        contentInput.setText(this.content)
        clear?.setOnClickListener {
            contentInput.setText("")
        }
    }

    /**
     * Each call cancels the pending check and starts a new one, so rapid typing leaves only the
     * newest result to update the button.
     */
    private fun getBoxStatus() {
        scope?.apply {
            cancel()
        }
        scope = scopeNetLife {
            var hasEmptyBox = false
            (adapter.models as List<ParamsListItem>).apply {
                for (item in this) {
                    item.apply {
                        // Only required items can block; content that is null or whitespace, such
                        // as "  ", counts as empty. An empty list leaves hasEmptyBox false, which
                        // enables the button.
                        if (required) {
                            if (content.isNullOrBlank()) {
                                hasEmptyBox = true
                            }
                        }
                    }
                }
            }
            // Example: two required items, one blank, give a transparent shadow, clear selected,
            // and a disabled createTv, so its click listener does not run.
            if (hasEmptyBox) {
                binding.createView.setShadowColor(Color.TRANSPARENT)
            } else {
                binding.createView.setShadowColor(Color.parseColor("#2F71EC"))
            }
            binding.createView.isSelected = !hasEmptyBox
            binding.createTv.isEnabled = !hasEmptyBox
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Reports the open event before any parameter data is processed.
        AnalyticsTracker.instance.reportEvent("writing_im", trackbean)
        binding.sampleRecyclerView.adapter = adapter

        defaults = bean.data?.data
        val sb = StringBuilder()
        // Displayed read-only params are appended to the footer text as "# name,value #    " using
        // the sample default; displayed editable params take the default as content and join
        // paramItems; params with display false are dropped.
        bean.data?.kind?.paramsList?.forEach { item ->
            if (item.is_readonly && item.display) {
                sb.append("# ${item.name},${defaults?.get(item.key)} #    ")
            }
            if (item.display && !item.is_readonly) {
                item.content = defaults?.get(item.key)
                paramItems.add(item)
            }
        }
        adapter.models = paramItems
        // The footer is added only when at least one read-only parameter was appended.
        if (!sb.isBlank()) {
            adapter.addFooter(sb.toString())
        }

        binding.createTv.setOnClickListener { onSubmitClick(it) }
        binding.closeBtn.setOnClickListener { onCloseClick(it) }
    }

    private fun onSubmitClick(view: View) {
        submit()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun submit() {
        scopeNetLife {
            val results = arrayListOf<KindResult>()
            // One key/value pair per editable item, taking its current content, which may be null.
            paramItems.forEach {
                val kindResult = KindResult()
                kindResult.key = it.key
                kindResult.value = it.content
                results.add(kindResult)
            }

            // true when any value has no sample default or differs from it
            val changedFromSample: Boolean = results.any { it ->
                val defaultValue = defaults?.get(it.key)
                // Example: with defaults {a: "x"}, a value "x" for a does not count as a change
                // and "y" does; an empty results list makes any() false.
                if (defaultValue != null) {
                    val value = it.value
                    value != defaultValue
                } else {
                    true
                }
            }
            // The change flag is stored on trackbean before the generate event is reported, so the
            // event carries it.
            trackbean.parameter = changedFromSample
            AnalyticsTracker.instance.reportEvent("writing_generate_ck", trackbean)

            // A null kind_id is sent as 0, and the parameter list is sent only when something
            // changed; otherwise null is passed.
            val bean = Api.instance.submitQuestionByExampleDoc(
                docBean.kind_id ?: 0,
                docBean.id,
                if (changedFromSample) results else null
            ).await()
            bean.data?.apply {
                // "waiting" and "success" set a fixed title on the data and open the result
                // screen; the three error statuses open ErrorDialog with the status and report it;
                // any other status shows a network-failure toast.
                when (status) {
                    "waiting", "success" -> {
                        title = "范文仿写"
                        ArticleResultActivity.startActivity(
                            context,
                            this,
                            trackbean
                        )
                    }

                    "too_long", "input_auth_error", "response_auth_error" -> {
                        val dialog = ErrorDialog(context, status.toString())
                        dialog.report(
                            trackbean.scene_id,
                            trackbean.scene_name,
                            trackbean.scene_type,
                            "范文仿写",
                            status
                        )
                        dialog.show()
                    }

                    else -> {
                        ToastUtils.showNormalToast("网络请求失败，请稍后重试")
                    }
                }
            }
            // Checked apart from the status branch: a response with no data and code 488 opens the
            // VIP dialog instead.
            if (bean.data == null && bean.code == 488) {
                showOpenVipDialog(context, trackbean)
            }
        }
    }
}
