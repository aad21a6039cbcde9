/*
 * Lets the user pick a PPT template from category tabs and then asks the server to build a
 * presentation from it. initView decides whether the launch id is a template id or a record id,
 * wires the back, detail and generate buttons, and watches for user changes. initData builds the
 * tab names from a stored JSON array or four defaults, loads the first tab and attaches
 * TabAdapter. loadTemplates and image taps both go through showDetail, which sets selectedItem;
 * the list highlight, the detail screen and generation all read that field.
 */
package com.dalridor.chatai.ui.home

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView

import coil.load

import com.alibaba.fastjson.JSON
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.lihang.ShadowLayout
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.bean.PptChooseBean
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.ActivityCreatePptChooseBinding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.create.showOpenVipDialog
import com.dalridor.chatai.user.User
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.view.RoundImageView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.json.JSONObject

/**
 * ppt制作，选择模板页面
 */
class CreatePptChooseActivity : BaseActivity<ActivityCreatePptChooseBinding>(ActivityCreatePptChooseBinding::inflate) {

    //当前选中的item
    private var selectedItem: PptChooseBean.Item? = null

    //模板id
    private var templateId: Int? = null

    //历史记录id
    private var recordId: Int? = null
    /**
     * Created on first use and passed to the VIP dialog when generation is refused with code 488.
     */
    private val trackBean: TrackBean by lazy { TrackBean() }

    /**
     * Because this is lazy, the RecyclerView is only set up the first time a template list arrives
     * in loadTemplates.
     */
    private val tempAdapter: BindingAdapter by lazy {

        binding.pptRecyclerView.setup {
            addType<PptChooseBean.Item>(R.layout.item_ppt_temp_content)
            onBind {
                val image = findView<RoundImageView>(R.id.image)
                val selectIv = findView<ImageView>(R.id.selectIv)
                val hintIv = findView<ImageView>(R.id.hintIv)
                val lineView = findView<ShadowLayout>(R.id.lineView)
                val item = _data as? PptChooseBean.Item
                if (item != null) {
                    //这里主要是标记当前选中item
                    if (selectedItem != null && item.id == selectedItem!!.id) {
                        visible(lineView)
                        visible(selectIv)
                    } else {
                        gone(lineView)
                        gone(selectIv)
                    }

                    //这里判断当前账号是否是会员账号？
                    if (UserCenter.isVip()) {
                        // Members see one of two hint icons, chosen by whether vip_type is exactly
                        // "free"; any other value, including null, gets the second icon.
                        if (item.vip_type == "free") {
                            //图标会员提示
                            hintIv.load(R.mipmap.ppt_vip_hint_ic)
                        } else {
                            hintIv.load(R.mipmap.ppt_vip_hint_ic1)
                        }
                    } else {
                        //非会员不显示提示标记
                        hintIv.load("")
                    }

                    //列表图片
                    val listPic = item.list_pic ?: ""
                    // The same placeholder icon covers both loading and a failed image load.
                    image.load(listPic) {
                        placeholder(R.mipmap.create_ppt_placeholder_icon)
                        error(R.mipmap.create_ppt_placeholder_icon)
                    }
                    // showDetail changes selectedItem, and a full rebind then clears the old row's
                    // highlight and draws the new one, since only the shown row knows its item.
                    image.setOnClickListener {
                        //当前点击的item，作为选中的
                        showDetail(item)
                        //刷新列表（当前点击的item、之前选中的item）
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    //当前页签名称
    val tabNames = ArrayList<String>()

    private val tabAdapter: TabAdapter by lazy {
        TabAdapter(this)
    }

    /**
     * 生成按钮点击事件
     */
    private fun onGenerateClick(view: View) {
        // With no selection both values are null, and org.json drops null keys, so the event is
        // sent without them.
        val jsonObj = JSONObject()
        jsonObj.put("ppttemplate_id", selectedItem?.id)
        jsonObj.put("ppttemplate_name", selectedItem?.title)
        AnalyticsTracker.reportEvent("templateppt_generatebtn_ck", jsonObj)
        createPptFromOutline()
    }

    private fun createPptFromOutline() {
        scopeNetLife {
            // Falls back to template id 1 when nothing is selected.
            var pptId = selectedItem?.id ?: 1
            val res = Api.createPPTFromOutline(pptId, recordId, templateId).await()
            val data = res.data
            // Finishing here means back from the loading screen does not return to this picker. A
            // response with no data and a code other than 488 does nothing visible.
            if (data != null) {
                CreatePptLoadIngActivity.startActivity(this@CreatePptChooseActivity, data.id)
                this@CreatePptChooseActivity.finish()
            } else if (res.code == 488) {
                //vip提示
                showOpenVipDialog(this@CreatePptChooseActivity, trackBean)
            }
        }
    }

    /**
     * 返回按钮
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 详情点击
     */
    private fun onDetailClick(view: View) {
        // The detail screen needs an item, so the tap is ignored until one is selected.
        if (selectedItem == null) return
        CreatePptChooseDetailActivity.startActivity(this@CreatePptChooseActivity, selectedItem!!)
    }

    /**
     * 展示选中的封面大图
     */
    fun showDetail(item: PptChooseBean.Item) {
        selectedItem = item
        binding.detailIv.load(item.detail_pic) {
            placeholder(R.mipmap.ppt_big_placeholder_icon)
        }

        // Selecting a template marks the generate button as selected; onVipChanged also writes
        // this flag, so whichever runs last decides its look.
        binding.nextView.isSelected = true
    }

    /**
     * 加载模板列表
     */
    fun loadTemplates(type: String) {
        // The generate button stays hidden until a list has loaded.
        binding.stateLayout.showLoading()
        gone(binding.nextView)
        scopeNetLife {
            val res = Api.getPpttpls(type, recordId, templateId).await()
            if (res.data != null) {
                binding.stateLayout.showContent()
                visible(binding.nextView)
                // Each load, including every tab switch, replaces the current selection with the
                // first template of the new list.
                res.data?.getOrNull(0)?.let { showDetail(it) }
                tempAdapter.models = res.data
                // The list is replaced as a whole, so it scrolls back to the top instead of
                // keeping the old tab's position.
                binding.pptRecyclerView.scrollToPosition(0)
            }
        }
    }

    override fun initView() {
        //PPT制作 - 选择模板
        AnalyticsTracker.reportEvent("templateppt_im")

        // One "id" extra is read as either a template id or a record id, depending on this flag;
        // the other field stays null. A missing id reads as 0.
        val forRecord = intent.getBooleanExtra("isIntoRecord", false)
        if (!forRecord) {
            //模板id
            templateId = intent.getIntExtra("id", 0)
        } else {
            //历史记录id
            recordId = intent.getIntExtra("id", 0)
        }

        binding.backIv.setOnClickListener { onBackClick(it) }
        binding.reportIv.setOnClickListener { onDetailClick(it) }
        binding.nextView.setOnClickListener { onGenerateClick(it) }

        UserCenter.observe { onVipChanged(it) }
    }

    /**
     * When goods_vip_moveup is blank, the button is selected for any VIP. Otherwise it is selected
     * only when isMonthOrNullVip is false.
     */
    private fun onVipChanged(user: User) {
        //根据会员状态刷新生成按钮的选中态
        val isVip = if (PrefsStore.goods_vip_moveup.isNullOrBlank()) {
            UserCenter.isVip()
        } else {
            !UserCenter.isMonthOrNullVip()
        }

        binding.nextView.isSelected = isVip
    }

    override fun initData() {
        //读本地配置：模板类型
        val pptTplType = PrefsStore.ppt_tpl_type
        // Each entry of the stored JSON array that is not a string is skipped. With nothing
        // stored, the four built-in category names are used.
        if (!pptTplType.isNullOrBlank()) {
            val array = JSON.parseArray(PrefsStore.ppt_tpl_type)
            for (string in array) {
                if (string is String) {
                    tabNames.add(string)
                }
            }
        } else {
            tabNames.add("推荐")//0
            tabNames.add("简约通用")//1
            tabNames.add("文艺清新")//2
            tabNames.add("卡通可爱")//3
        }
        //默认选中：第一个类型
        tabNames.getOrNull(0)?.let { loadTemplates(it) }
        //初始化顶部tab
        val commonNavigator = CommonNavigator(this)
        // The adapter reads tabNames for its count and titles, so the names must be filled in
        // before this point, as they are above.
        commonNavigator.adapter = tabAdapter
        binding.tabLayout.navigator = commonNavigator
    }

    override fun useEventBus(): Boolean {
        return true
    }

    companion object Launcher {
        /**
         * With the default isIntoRecord = false, id is taken as a template id; with true it is
         * taken as a history record id.
         */
        fun startActivity(context: Context, id: Int?, isIntoRecord: Boolean = false) {
            val intent = Intent(context, CreatePptChooseActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("isIntoRecord", isIntoRecord)
            context.startActivity(intent)
        }
    }
}
