/*
 * Decides whether a pushed JSON message becomes a VIP popup and shows it. handlePushMsg checks the
 * front activity and any open popup, parses the content, reports receipt to analytics, then picks
 * one of three dialog builders by window type. Each builder stores a countdown deadline, keeps its
 * dialog in a field so paySuccess can dismiss it, and routes the dialog's action to
 * dispatchCustomPush. That either opens the pay-type chooser or posts the push to EventBus.
 */
package com.dalridor.chatai.ui

import android.app.Activity
import android.content.DialogInterface
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.event.PushCustomHolder
import com.alibaba.fastjson.JSON
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.bean.PushBean
import com.dalridor.chatai.pay.PayEvent
import com.dalridor.chatai.ui.activity.AnswerActivity
import com.dalridor.chatai.ui.activity.AnswerEndActivity
import com.dalridor.chatai.ui.activity.GuideActivity
import com.dalridor.chatai.ui.activity.LoginActivity
import com.dalridor.chatai.ui.activity.LoginPhoneActivity
import com.dalridor.chatai.ui.activity.LoginPhoneCodeActivity
import com.dalridor.chatai.ui.activity.SplashActivity
import com.dalridor.chatai.ui.activity.VipActivity
import com.dalridor.chatai.ui.create.ArticleResultActivity
import com.dalridor.chatai.ui.create.CreateArticleActivity
import com.dalridor.chatai.ui.create.other_function.OtherFunctionActivity
import com.dalridor.chatai.ui.create.other_function.OtherFunctionAudioActivity
import com.dalridor.chatai.ui.dialog.VipPushDialog
import com.dalridor.chatai.ui.dialog.VipPushDialog1
import com.dalridor.chatai.ui.dialog.VipPushDialog2
import com.dalridor.chatai.ui.dialog.VipPushSelectDialog
import com.dalridor.chatai.ui.home.CreatePptChooseActivity
import com.dalridor.chatai.ui.home.CreatePptFirstActivity
import com.dalridor.chatai.ui.home.CreatePptResultActivity
import com.dalridor.chatai.ui.paint.PaintLoadingActivity
import com.dalridor.chatai.ui.paint.PaintResultActivity
import com.dalridor.chatai.ui.paint.ScoreActivity
import com.dalridor.chatai.utils.AnalyticsTracker
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

object ThinkingDataDialogHelp {

    /**
     * One reference per dialog kind; the object lives as long as the process, so each field holds
     * an Activity-bound dialog until something sets it back to null.
     */
    private var vipPushDialog: VipPushDialog? = null
    internal var vipPushDialog1: VipPushDialog1? = null
    internal var vipPushDialog2: VipPushDialog2? = null
    private var vipPushSelectDialog: VipPushSelectDialog? = null

    /**
     * Gate for handlePushMsg: a new push is ignored while the vip_popup or quantity_popup dialog
     * is on screen, and a null field counts as not showing.
     */
    private fun isDialogShowing(): Boolean {
        return (vipPushDialog?.isShowing == true) || (vipPushDialog1?.isShowing == true)
    }

    // Push popups are not shown while one of these activities is in front
    private val handledActivityNames = arrayListOf(
        SplashActivity::class.java.canonicalName,
        VipActivity::class.java.canonicalName,
        ScoreActivity::class.java.canonicalName,
        ArticleResultActivity::class.java.canonicalName,
        CreateArticleActivity::class.java.canonicalName,
        CreatePptFirstActivity::class.java.canonicalName,
        CreatePptChooseActivity::class.java.canonicalName,
        CreatePptResultActivity::class.java.canonicalName,
        GuideActivity::class.java.canonicalName,
        AnswerActivity::class.java.canonicalName,
        AnswerEndActivity::class.java.canonicalName,
        LoginActivity::class.java.canonicalName,
        LoginPhoneActivity::class.java.canonicalName,
        LoginPhoneCodeActivity::class.java.canonicalName,
        PaintLoadingActivity::class.java.canonicalName,
        PaintResultActivity::class.java.canonicalName,
        OtherFunctionActivity::class.java.canonicalName,
        OtherFunctionAudioActivity::class.java.canonicalName
    )
    /**
     * When isBommon is true, opens the pay-type chooser with the push item's extra data, which is
     * null if custom or its data is null. Otherwise it wraps the push in PushCustomHolder and
     * posts it on the default EventBus.
     */
    internal fun dispatchCustomPush(
        isBommon: Boolean,
        mActivity: Activity,
        custom: PushBean.Custom?,
        opsReceiptProperties: JSONObject
    ) {
       if (isBommon) {
           showSelectDialog(
               mActivity,
               custom?.data?.extra,
               opsReceiptProperties
           )
       } else {
           EventBus.getDefault()
               .post(PushCustomHolder(custom))
       }
    }
    /**
     * The DialogInterface argument is unused; it only matches the dismiss-listener signature so
     * the method can be passed as ::clearSelectDialog.
     */
    private fun clearSelectDialog(di: DialogInterface) {
        vipPushSelectDialog = null
    }

    private fun showVipPopupDialog(
        mActivity: Activity,
        custom: PushBean.Custom?,
        opsReceiptProperties: JSONObject
    ) {
        // count_down is taken as seconds. A missing value falls back to 180, giving a deadline of
        // now plus 180000 ms, and a count_down of 60 gives now plus 60000 ms. The deadline is
        // saved before the dialog is built.
        val countDownTime = custom?.data?.extra?.count_down ?: 180L
        val end = System.currentTimeMillis().plus(countDownTime * 1000)
        PrefsStore.showWealTime = end
        vipPushDialog = VipPushDialog(mActivity, custom?.data?.extra, opsReceiptProperties).apply {
            // The dialog's action feeds its boolean back into dispatchCustomPush together with the
            // original push.
            actions = { isBommon ->
                dispatchCustomPush(isBommon, mActivity, custom, ops_receipt_properties)
            }
            setOnDismissListener(::clearVipPopupDialog)
        }
        vipPushDialog?.show()
    }

    private fun clearVipPopupDialog(di: DialogInterface) {
        vipPushDialog = null
    }

    private fun showVipPopupDialog1(
        mActivity: Activity,
        custom: PushBean.Custom?,
        opsReceiptProperties: JSONObject
    ) {
        // Same deadline rule as showVipPopupDialog; this builder serves "quantity_popup" messages.
        val countDownTime = custom?.data?.extra?.count_down ?: 180L
        val end = System.currentTimeMillis().plus(countDownTime * 1000)
        PrefsStore.showWealTime = end
        vipPushDialog1 = VipPushDialog1(mActivity, custom?.data?.extra, opsReceiptProperties).apply {
            // Dispatches the action, then installs a listener that nulls vipPushDialog1 when this
            // dialog is dismissed.
            actions = { isBommon ->
                dispatchCustomPush(isBommon, mActivity, custom, ops_receipt_properties)
                setOnDismissListener { vipPushDialog1 = null }
            }

        }
        vipPushDialog1?.show()
    }

    private fun showVipPopupDialog2(
        mActivity: Activity,
        custom: PushBean.Custom?,
        opsReceiptProperties: JSONObject
    ) {
        // Same deadline rule again; this builder serves "quantity_xr_popup" messages.
        val countDownTime = custom?.data?.extra?.count_down ?: 180L
        val end = System.currentTimeMillis().plus(countDownTime * 1000)
        PrefsStore.showWealTime = end
        vipPushDialog2 = VipPushDialog2(mActivity, custom?.data?.extra, opsReceiptProperties).apply {
            actions = { isBommon ->
                dispatchCustomPush(isBommon, mActivity, custom, ops_receipt_properties)
                setOnDismissListener { vipPushDialog2 = null }
            }

        }
        vipPushDialog2?.show()
    }

    fun handlePushMsg(content: String, activity: AppCompatActivity) {

        try {
            // Only a resumed activity may host the popup; a push arriving while it is paused or
            // stopped is dropped, not queued.
            if (activity.lifecycle.currentState != Lifecycle.State.RESUMED) return
            // className is the fully qualified name, which matches the canonicalName entries, so a
            // match means the activity is excluded.
            val className = activity.componentName.className
            val index = handledActivityNames.indexOf(className)
            if (index != -1) {
                return
            }
            if (isDialogShowing()) {
                return
            }
            // fastjson maps the content to PushBean; a parse failure or any other exception is
            // caught below and only logged.
            val dataBean = JSON.parseObject(content, PushBean::class.java)
            val custom = dataBean.custom
            // A missing ops_receipt_properties becomes an empty map, so analytics still gets a
            // JSONObject ("{}"). The map is serialized with fastjson and reparsed into an org.json
            // object, the type that AnalyticsTracker and the dialogs take.
            val opsReceiptProperties = custom?.ops_receipt_properties ?: emptyMap<String, Any>()
            val properties = JSONObject(JSON.toJSONString(opsReceiptProperties))
            AnalyticsTracker.opsPushGet(properties)
            // A null or unknown window type shows nothing, but the receipt has already been
            // reported above.
            when (dataBean.custom?.data?.wondow_type) {
                "vip_popup" -> showVipPopupDialog(activity, dataBean.custom, properties)
                "quantity_popup" -> showVipPopupDialog1(activity, dataBean.custom, properties)
                "quantity_xr_popup" -> showVipPopupDialog2(activity, dataBean.custom, properties)
            }
        } catch (err: Exception) {
            Log.e(
                "=======",
                "handleCustomMessage: 推送数据解析失败"
            );
        }
    }

    /**
     * After a successful payment, any of the three push dialogs still held is dismissed; safe
     * calls skip the null fields.
     */
    fun paySuccess(event: PayEvent) {
        if (event.isSuccess) {
            vipPushDialog?.dismiss()
            vipPushDialog1?.dismiss()
            vipPushDialog2?.dismiss()
        }
    }

    /**
     * Builds the pay-type chooser. Its boolean action maps true to "wechat" and false to "alipay"
     * and passes the push item's id, or an empty id when extra or its id is null, to createOrder
     * with a fixed source label.
     */
    fun showSelectDialog(
        mActivity: Activity,
        extra: PushBean.Custom.Item.Extra?,
        opsReceiptProperties: JSONObject
    ) {
        vipPushSelectDialog =
            VipPushSelectDialog(mActivity, opsReceiptProperties).apply {
                actions = {
                    val payType = if (it) "wechat" else "alipay";
                    val id = extra?.id ?: ""
                    createOrder(id, "推送弹窗", payType)
                }
                // Dismissing the chooser clears vipPushSelectDialog.
                setOnDismissListener(::clearSelectDialog)
            }
        vipPushSelectDialog?.show()
    }
}
