/*
 * Shows a report form whose title depends on the integer "flag" extra, with a row of category
 * chips and two text fields. initView wires the widgets, and updateSubmitState reruns after every
 * edit of either field, so the submit button's selected look follows the same two checks that
 * submitOnClick enforces. The chosen chip lives in selectItem, and each chip compares itself
 * against it when it is bound.
 */
package com.dalridor.chatai.ui.paint

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.lihang.ShadowLayout
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.databinding.ActivityPaintReportBinding
import com.dalridor.chatai.extension.ToastUtils.showNormalToast

/**
 * 举报
 */
class PaintReportActivity :
    BaseActivity<ActivityPaintReportBinding>(ActivityPaintReportBinding::inflate) {

    /**
     * Starts as the first chip label, so one chip shows as selected before any tap.
     */
    var selectItem = "色情"


    companion object {
        // reportType is the name some callers give the flag
        fun startActivity(context: Context, flag: Int = -1, reportType: Int = flag) {
            val intent = Intent(context, PaintReportActivity::class.java)
            intent.putExtra("flag", reportType)
            context.startActivity(intent)
        }
    }

    override fun initData() {
    }

    override fun initView() {
        // Any other value, including the default -1 when no extra was passed, falls through to the
        // drawing title.
        when (intent.getIntExtra("flag", -1)) {
            0 -> {
                binding.titleTv.text = "助理举报"
            }

            1 -> {
                binding.titleTv.text = "创作举报"
            }

            2 -> {
                binding.titleTv.text = "PPT文档举报"
            }

            else -> {
                binding.titleTv.text = "画图举报"
            }
        }
        binding.backIv.setOnClickListener { closeOnClick(it) }
        binding.reportView.setOnClickListener { submitOnClick(it) }
        binding.problemRecyclerView.layoutManager = FlexboxLayoutManager(this)
        binding.problemRecyclerView.setup {
            addType<String>(R.layout.item_paint_report)
            onBind {
                val data = _data as? String
                if (data != null) {
                    findView<TextView>(R.id.nameTv).text = data

                    // Selection is decided at bind time; a tap updates selectItem and rebinds
                    // every row, which clears the chip that was selected before.
                    findView<ShadowLayout>(R.id.bodyLayout).isSelected = data == selectItem
                    findView<ShadowLayout>(R.id.bodyLayout).setOnClickListener {
                        selectItem = data
                        notifyDataSetChanged()
                    }
                }
            }
        }.models = arrayListOf("色情", "血腥暴力", "有害的", "侵权", "涉政", "其他")

        binding.contentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                updateSubmitState()
                // A null Editable counts as length 0.
                binding.hintTv.text = "${p0?.length ?: 0}/200"
            }
        })
        binding.phoneEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                updateSubmitState()
            }

        })

        // Runs once so the button starts unselected while both fields are empty.
        updateSubmitState()
    }

    private fun updateSubmitState() {
        // Needs at least 10 characters of detail and a non-blank contact; e.g. 9 characters keeps
        // the button unselected with a transparent shadow.
        if (binding.contentEt.text.length >= 10 && !binding.phoneEt.text.isNullOrBlank()) {
            binding.reportView.isSelected = true
            binding.reportView.setShadowColor(getColor(R.color.shadow_color))
        } else {
            binding.reportView.isSelected = false
            binding.reportView.setShadowColor(Color.TRANSPARENT)
        }

    }

    private fun closeOnClick(view: View) {
        finish()
    }

    private fun submitOnClick(view: View) {
        // The button can be tapped even while it is unselected, so these checks show a toast for
        // the first rule that fails.
        if (binding.contentEt.text.length < 10) {
            showNormalToast("请补充详细说明")
            return
        }
        if (binding.phoneEt.text.isNullOrBlank()) {
            showNormalToast("请输入你的联系方式")
            return
        }
        showNormalToast("提交成功")
        finish()
    }
}
