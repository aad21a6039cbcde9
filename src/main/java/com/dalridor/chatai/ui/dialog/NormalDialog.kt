/*
 * A popup that shows an item's picture, reports an impression event when created, and loads
 * item.pic into bodyIv with Coil. One JSON payload carrying pop_upID is shared by both click
 * handlers. Each handler adds a "switch" field and reports a click event before dismissing.
 * Tapping the image routes on the link type: "detail" opens YearCollectActivity, "kind" calls
 * goMainHome, and anything else, including a missing link, shows an upgrade toast.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import coil.imageLoader
import coil.request.ImageRequest
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.bean.NormalBean
import com.dalridor.chatai.databinding.DialogNormalBinding
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.ui.create.YearCollectActivity
import com.dalridor.chatai.utils.AnalyticsTracker
import org.json.JSONObject

class NormalDialog(context: Context, val item: NormalBean.Item) :
    BaseDialog(context, R.style.DialogTheme_alpha_0) {

    private val binding: DialogNormalBinding by lazy {
        DialogNormalBinding.inflate(LayoutInflater.from(context))
    }
    var goMainHome: (() -> Unit)? = null
    /**
     * Renamed on the JVM because the goMainHome property already generates a setter with this
     * signature.
     */
    @JvmName("setGoMainHomeFn") fun setGoMainHome(v: (() -> Unit)?) { goMainHome = v }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        //全局弹窗展示
        AnalyticsTracker.reportEvent("create_bigpop_im", "pop_upID", item.id)
        val bodyIv = binding.bodyIv
        // enqueue loads asynchronously, so the image appears after onCreate returns.
        bodyIv.context.imageLoader.enqueue(
            ImageRequest.Builder(bodyIv.context).data(item.pic).target(bodyIv).build()
        )

        // Built once per onCreate and shared by both handlers. put replaces the "switch" value
        // rather than adding a second one.
        val jsonObject = JSONObject()
        jsonObject.put("pop_upID", item.id)

        binding.closeIv.setOnClickListener { onCloseClick(jsonObject, it) }
        binding.bodyIv.setOnClickListener { onDetailClick(jsonObject, it) }
    }

    private fun onCloseClick(jsonObject: JSONObject, view: View) {
        jsonObject.put("switch", "关")
        AnalyticsTracker.reportEvent("create_bigpop_ck", jsonObject)
        dismiss()
    }


    private fun onDetailClick(jsonObject: JSONObject, view: View) {
        jsonObject.put("switch", "开")
        val link = item.link
        // With link null, link?.type is null and falls to else; the same happens with type "web".
        when (link?.type) {
            "detail" -> {
                YearCollectActivity.startActivity(context, item.id, "全局弹窗")
            }

            "kind" -> {
                goMainHome?.invoke()
            }

            else -> {
                showNormalToast("请升级到最新版使用该功能")
            }
        }
        // Reported after the routing for every branch, so unsupported links are still counted as
        // clicks.
        AnalyticsTracker.reportEvent("create_bigpop_ck", jsonObject)
        dismiss()
    }
}
