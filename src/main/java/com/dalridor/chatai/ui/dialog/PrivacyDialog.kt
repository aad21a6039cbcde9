/*
 * Shows a modal consent dialog that asks the user to accept or refuse the app's terms. onCreate
 * inflates the layout, wires the two buttons and builds the body text, in which two tappable spans
 * open the user agreement and privacy policy pages through WebBuilder. The caller learns the
 * choice only through block, which receives true for agree and false for refuse.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.DialogPrivacyBinding
import com.dalridor.chatai.http.AppConfig
import com.dalridor.chatai.web.WebBuilder

class PrivacyDialog(context: Context) :
    BaseDialog(context, R.style.DialogTheme_alpha_50) {


    /**
     * Result callback. If it is null, the dialog still closes but nobody is told the choice.
     */
    var block: ((Boolean) -> Unit)? = null
    var count: Int = 0


    /**
     * Inflated on first access in onCreate, using the dialog's context.
     */
    private val binding: DialogPrivacyBinding by lazy {
        DialogPrivacyBinding.inflate(LayoutInflater.from(context))
    }

    // Back press is ignored so the user has to agree or refuse
    override fun onBackPressed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = binding.root
        setContentView(rootView)
        binding.agreeLayout.setOnClickListener(this::onAgreeClick)
        binding.disagreeLayout.setOnClickListener(this::onRefuseClick)
        val appName = context.getString(R.string.app_name)
        binding.titleTv.text = "欢迎使用$appName"
        val string =
            "我们深知个人信息对您的重要性，并会尽全力保护您的个人信息安全。在您使用${appName}提供的服务前，请认真阅读"

        // Each append with a span and SPAN_INCLUSIVE_EXCLUSIVE covers only the text added by that
        // call, so each link stays limited to its bracketed title.
        val builder = SpannableStringBuilder(string)
        builder.append("《用户协议》", object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebBuilder.newBuilder().setFixTitle(false).setTitle("用户协议")
                    .setUrl(AppConfig.USER_AGREEMENT).show(widget.context)
            }

            // Drops the default link underline and paints the title in the button color.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = context.getColor(R.color.btn_color)   //修改该span的颜色
            }
        }, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append("和")
        builder.append("《隐私政策》", object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebBuilder.newBuilder().setFixTitle(false).setTitle("隐私协议")
                    .setUrl(AppConfig.USER_PRIVACY).show(widget.context)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = context.getColor(R.color.btn_color)   //修改该span的颜色
            }
        }, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append("我们将严格按照前述政策，为您提供更好的服务。如您同意该隐私政策，请点击“同意”并开始使用我们的产品及服务。\n" +
                "此外，在您首次安装时，我们会询问是否授权以下权限：\n" +
                "1、您在未使用第三方账号登录前，我们会收集（包括在后台状态下收集）您的设备信息（包括MAC地址、IMEI、IMSI、Android ID），作为用户唯一设备标识，作为区分用户的行为和数据依据，以便于我们匹配适合您的专属训练方案。此外，出于统计的目的，我们会使用您设备的唯一设备标识符（包括IMEI）、MAC地址、Android ID、已安装应用列表、设备型号、操作系统信息来完成统计相关事项。\n" +
                "2、我们提供了应用内升级的功能，会用到安装应用权限。\n" +
                "3、我们会申请存储权限，用于下载及缓存相关文件。\n" +
                "4、我们会申请“剪切板信息”权限，用于复制粘贴文本内容。\n" +
                "\n" +
                "拒绝授权不会影响您正常使用" + appName + "的其他功能。")
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans and
        // the links would not respond.
        binding.dialogPrivacyTitle.setMovementMethod(LinkMovementMethod.getInstance())
        binding.dialogPrivacyTitle.text = builder
    }

    /**
     * Dismisses before reporting true, so the callback runs after dismissal has begun.
     */
    private fun onAgreeClick(view: View) {
        dismiss()
        block?.invoke(true)
    }

    /**
     * Reports false before dismissing, the reverse of the order in onAgreeClick.
     */
    private fun onRefuseClick(view: View) {
        block?.invoke(false)
        dismiss()
    }


}
