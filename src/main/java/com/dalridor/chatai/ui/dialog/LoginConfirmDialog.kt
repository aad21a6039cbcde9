/*
 * A dialog that asks the user to accept the user agreement and the privacy policy. The hint line
 * is built from a fixed prefix plus the app name, followed by two clickable links that each open a
 * web page through WebBuilder. Tapping the agree layout runs the caller's actions callback and
 * then dismisses. The close icon only dismisses.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.DialogLoginConfirmBinding
import com.dalridor.chatai.http.AppConfig
import com.dalridor.chatai.web.WebBuilder

class LoginConfirmDialog(context: Context) : BaseDialog(context) {
    private val mBinding: DialogLoginConfirmBinding by lazy {
        DialogLoginConfirmBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Runs only on agree, before dismiss; when null, agreeing just closes the dialog.
     */
    var actions: (() -> Unit)? = null
    /**
     * The property already generates a JVM setter named setActions with the same signature, so
     * this function is renamed on the JVM to avoid the clash.
     */
    @JvmName("setActionsFn") fun setActions(v: (() -> Unit)?) { actions = v }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)

        mBinding.closeIv.setOnClickListener { onCancelClick(it) }
        mBinding.agreeLayout.setOnClickListener { onAgreeClick(it) }


        val sps = SpannableStringBuilder(
            "我已阅读并同意" + context.getString(R.string.app_name)
        )
        // append with a span covers only the text being appended, so each link spans just its own
        // bracketed title. This first title includes the trailing space.
        sps.append(
            "《用户协议》 ", object : ClickableSpan() {
                override fun onClick(v: View) {
                    WebBuilder.newBuilder().setFixTitle(false).setTitle("用户协议")
                        .setUrl(AppConfig.USER_AGREEMENT).show(v.context)
                }

                // Drops the default link underline and tints the link with btn_color.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = context.getColor(R.color.btn_color)
                }
            }, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        sps.append(
            "《隐私政策》", object : ClickableSpan() {
                override fun onClick(v: View) {
                    WebBuilder.newBuilder().setFixTitle(false).setTitle("隐私协议")
                        .setUrl(AppConfig.USER_PRIVACY).show(v.context)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = context.getColor(R.color.btn_color)
                }
            }, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // ClickableSpan taps are only delivered when the TextView has LinkMovementMethod, so the
        // links would not respond without this.
        mBinding.hintTv.movementMethod = LinkMovementMethod.getInstance()
        mBinding.hintTv.text = sps
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onAgreeClick(view: View) {
        actions?.invoke()
        dismiss()
    }

}
