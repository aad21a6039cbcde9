/*
 * Shows a feedback form whose categories and options are parsed from the JSON in
 * PrefsStore.content_feedback, each category a row holding its own wrapping list of option chips.
 * Tapping a chip toggles its text in selectedOptions, and the submit view is enabled and shadowed
 * only while that list is non-empty. Submitting joins the choices, sends them through
 * Api.addContentFeedback, logs an analytics event picked by whether write_id is set, runs actions
 * and dismisses. With no stored config the dialog dismisses itself inside onCreate.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNet
import com.google.android.flexbox.FlexboxLayoutManager
import com.lihang.ShadowLayout
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.bean.FeedbackBean
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.DialogProposalBinding
import com.dalridor.chatai.extension.ToastUtils
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.utils.AnalyticsTracker

/**
 * chat_id and write_id identify what is being rated; a non-null write_id switches reporting to the
 * scene event, which also sends name.
 */
class ProposalDialog(
    context: Context,
    var chat_id: Int? = null,
    var write_id: Int? = null,
    var name: String? = null
) :
    BaseDialog(context) {

    var actions: (() -> Unit)? = null
    /**
     * The distinct JVM name keeps this from clashing with the setter Kotlin generates for the
     * actions property, which has the same signature.
     */
    @JvmName("setActionsFn") fun setActions(v: (() -> Unit)?) { actions = v }

    private val binding by lazy {
        DialogProposalBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * Holds option text, not positions, so two categories offering the same string share one entry
     * and toggle each other's membership.
     */
    private val selectedOptions = mutableListOf<String>()
    override fun onBackPressed() {
        // Back press is ignored; the dialog closes only through its own buttons
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = binding.root
        setContentView(binding)
        this.binding.closeIv.setOnClickListener {
            dismiss()
        }
        this.binding.startView.setOnClickListener {
            // Each choice gets a trailing separator, so choices "A" and "B" yield "A;B;".
            var str = ""
            selectedOptions.forEach {
                str += "$it;"
            }
            // Blank only when nothing is selected, so a tap then does nothing and the dialog stays
            // open.
            if (str.isNotBlank()) {
                ToastUtils.showPaintCenterBlackToast("感谢你的反馈，我们会尽快优化")
                reportFeedback(chat_id, write_id, str.toString())
                val bean = TrackBean()
                // Without write_id the feedback is treated as a chat dialog; otherwise as a scene,
                // where name is sent too.
                if (write_id == null) {
                    bean.dialog_id = chat_id.toString()
                    bean.dialog_price = str.toString()
                    AnalyticsTracker.reportEvent("dialog_feedback", bean)
                } else {
                    bean.scene_price = str.toString()
                    bean.scene_id = write_id.toString()
                    bean.scene_name = name.toString()
                    AnalyticsTracker.reportEvent("scene_feedback", bean)
                }
                // actions runs only on submit; closing via closeIv skips it.
                actions?.invoke()
                dismiss()
            }
        }
        // Dismissing here still lets onCreate return normally, so the adapter setup is simply
        // skipped.
        if (PrefsStore.content_feedback.isNullOrBlank()) {
            dismiss()
        } else {
            // Each FeedbackBean supplies a kind heading and its options list.
            var list = JSON.parseArray(PrefsStore.content_feedback, FeedbackBean::class.java)
            this.binding.proposalRecyclerView.setup {
                addType<FeedbackBean>(R.layout.item_proposal_title)
                onBind {
                    var data = _data as? FeedbackBean ?: return@onBind
                    findView<TextView>(R.id.nameTv).text = data.kind
                    var rec = findView<RecyclerView>(R.id.contentRecyclerView)
                    // Flexbox lets the option chips wrap onto several lines within one category.
                    rec.layoutManager = FlexboxLayoutManager(context)
                    rec.setup {
                        addType<String>(R.layout.item_proposal_1)
                        onBind {
                            if (_data is String) {
                                var model = _data as String
                                findView<TextView>(R.id.nameTv).text = model
                                findView<ShadowLayout>(R.id.bodyLayout).setOnClickListener {
                                    // Visual selection lives on the view while membership is
                                    // tracked in selectedOptions by value; the two are flipped
                                    // together so they stay in step.
                                    it.isSelected = !it.isSelected
                                    if (selectedOptions.contains(model)) {
                                        selectedOptions.remove(model)
                                    } else {
                                        selectedOptions.add(model)
                                    }
                                    // Re-evaluated after every toggle, so deselecting the last
                                    // chip disables submit again.
                                    if (selectedOptions.isEmpty()) {
                                        this@ProposalDialog.binding.startView.isSelected = false
                                        this@ProposalDialog.binding.startView.isEnabled = false
                                        this@ProposalDialog.binding.startView.setShadowColor(0)
                                    } else {
                                        this@ProposalDialog.binding.startView.isSelected = true
                                        this@ProposalDialog.binding.startView.isEnabled = true
                                        this@ProposalDialog.binding.startView.setShadowColor(
                                            this@ProposalDialog.context.getColor(
                                                R.color.shadow_color
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }.setModels(data.options)
                }
            }.setModels(list)
        }
    }

    /**
     * Runs in scopeNet without awaiting anything from the caller, so the dialog is dismissed
     * before the request finishes and its result is not inspected.
     */
    private fun reportFeedback(chat_id: Int?, write_id: Int?, content: String) {
        scopeNet {
            Api.addContentFeedback(chat_id, write_id, content).await()
        }
    }
}
