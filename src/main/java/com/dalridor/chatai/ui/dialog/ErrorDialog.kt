/*
 * Shows an error popup whose icon and buttons depend on a status code, and sends analytics about
 * the error. onCreate picks one of three icons and, for some statuses, relabels the confirm button
 * to "知道了" and hides knowView. The confirm handler later reads that label to choose a callback.
 * The report methods sort an error status into the same groups and send an "errorpop_im" event
 * whether or not the dialog is shown.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import coil.load
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.DialogErrorBinding
import com.dalridor.chatai.extension.invisible
import com.dalridor.chatai.utils.AnalyticsTracker
import org.json.JSONObject

/**
 * isResult only matters for statuses outside the auth and too-long groups: when true, those also
 * get the "知道了" layout.
 */
class ErrorDialog(context: Context, val status: String, val isResult: Boolean = true) :
    BaseDialog(context, R.style.DialogTheme_alpha_0) {

    var actions: (() -> Unit)? = null
    /**
     * The JvmName avoids a JVM signature clash with the setter Kotlin generates for actions; both
     * set the same field.
     */
    @JvmName("setActionsFn") fun setActions(v: (() -> Unit)?) { actions = v }
    var cancelActions: (() -> Unit)? = null
    @JvmName("setCancelActionsFn") fun setCancelActions(v: (() -> Unit)?) { cancelActions = v }

    private val binding: DialogErrorBinding by lazy {
        DialogErrorBinding.inflate(LayoutInflater.from(context))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Example: "first_auth" loads error_hint_tv_icon, sets the label and hides knowView;
        // "too_long" only swaps the icon and keeps the layout's label and knowView.
        when (status) {
            "response_auth_error", "first_auth", "second_auth", "input_auth_error" -> {
                // 使用 Coil 加载本地目录图标
                binding.errorIv.load(R.mipmap.error_hint_tv_icon)
                binding.createTv.text = "知道了"
                binding.knowView.invisible()
            }

            "first_too_long", "second_too_long", "too_long" -> {
                // 使用 Coil 加载本地目录图标
                binding.errorIv.load(R.mipmap.error_hint_tv_ic1)
            }

            else -> {
                // 使用 Coil 加载本地目录图标
                binding.errorIv.load(R.mipmap.error_hint_tv_ic2)
                // With isResult false, these statuses keep the layout's label, so confirm later
                // runs actions rather than cancelActions.
                if (isResult) {
                    binding.createTv.text = "知道了"
                    binding.knowView.invisible()
                }
            }
        }
        binding.createView.setOnClickListener { onConfirmClick(it) }
        binding.knowView.setOnClickListener { onCancelClick(it) }
    }


    private fun onConfirmClick(view: View) {
        // The label acts as the mode flag: if it was set to "知道了" in onCreate, confirm runs
        // cancelActions; any other text runs actions. The literal must match the one used in
        // onCreate.
        if (binding.createTv.text != "知道了") {
            actions?.invoke()
        } else {
            cancelActions?.invoke()
        }

        dismiss()
    }

    private fun onCancelClick(view: View) {
        cancelActions?.invoke()
        dismiss()
    }

    fun report(
        scene_id: String?,
        scene_name: String?,
        scene_type: String?,
        scene_trigger: String,
        errorStatus: String?
    ) {
        // Null or unrecognised statuses fall into the else branch and report "解析失败".
        val json = JSONObject()
        json.put(
            "errors_type", when (errorStatus) {
                "first_too_long", "second_too_long", "too_long" -> {
                    "结果过长"
                }

                "response_auth_error", "first_auth", "second_auth", "input_auth_error" -> {
                    "不合规"
                }

                else -> {
                    "解析失败"
                }
            }
        )

        // org.json removes a key that is put with a null value, so null scene fields are left out
        // of the event.
        json.put("scene_id", scene_id)
        json.put("scene_name", scene_name)
        json.put("scene_type", scene_type)
        json.put("scene_trigger", scene_trigger)
        AnalyticsTracker.instance.reportEvent("errorpop_im", json)
    }

    fun reportPPT(
        templateId: Int?,
        templateName: String?,
        scene_trigger: String,
        errorStatus: String?
    ) {
        val json = JSONObject()
        json.put(
            "errors_type", when (errorStatus) {
                "first_too_long", "second_too_long", "too_long" -> {
                    "结果过长"
                }

                "response_auth_error", "first_auth", "second_auth", "input_auth_error" -> {
                    "不合规"
                }

                else -> {
                    "解析失败"
                }
            }
        )

        // Same event name as report, with template fields in place of scene fields; a null
        // templateId is left out.
        json.put("ppttemplate_id", templateId)
        json.put("ppttemplate_name", templateName)
        json.put("scene_trigger", scene_trigger)
        AnalyticsTracker.instance.reportEvent("errorpop_im", json)
    }
}
