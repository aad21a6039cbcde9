/*
 * Search screen for tools and templates. It shows saved history and hot keywords and templates
 * from PrefsStore, runs keyword searches through Api.searchKind, and switches its layouts between
 * idle, empty and result states. A typed IME search, a tap on a history entry or a tap on a hot
 * keyword all go through search(), which saves the keyword, refreshes the history and then fills
 * the adapters from the network result. The history is kept in searchRecords and mirrored in
 * PrefsStore.search_record as a JSON string array. The optional SearchAdsBean extra supplies the
 * hint and the word used when the field is empty.
 */
package com.dalridor.chatai.ui.create

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.bean.KindItem
import com.dalridor.chatai.bean.SearchAdsBean
import com.dalridor.chatai.bean.SearchFooter
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.ActivitySearchBinding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.KeyboardUtils

class SearchActivity : BaseActivity<ActivitySearchBinding>(ActivitySearchBinding::inflate) {

    /**
     * Each adapter is created on first access. hotAdapter carries the search results plus their
     * headers, and the other two show fallback or hot templates.
     */
    private val hotAdapter by lazy { binding.hotRecyclerView.setup(SearchHotHeader.addSearchHotHeaderAdapter(this)) }
    private val nullTemplateAdapter by lazy { binding.nullTemplatesRecyclerView.setup(CreateSimpleToolAdapter.useCreateSimpleToolAdapter(this)) }
    private val templateAdapter by lazy { binding.hotTemplatesRecyclerView.setup(CreateSimpleToolAdapter.useCreateSimpleToolAdapter(this)) }

    /**
     * In-memory history, newest first. showRecords rebuilds it from the stored JSON each time it
     * runs.
     */
    private val searchRecords = arrayListOf<String>()

    companion object {

        // The bean goes under the key "search", which initView reads back with
        // getSerializableExtra. A null bean falls back to the default hint, and an empty search
        // then has no suggested word.
        fun startActivity(context: Context, bean: SearchAdsBean?) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("search", bean)
            context.startActivity(intent)
        }
    }

    /**
     * Holds the last searched keyword, with null stored as "".
     */
    var keyword = ""

    /**
     * A keyword already in the list is not moved to the front: with ["a","b"], searching "b" keeps
     * that order. A null keyword saves nothing but still refreshes the history view.
     */
    private fun saveRecord(s: String?) {
        s?.let {
            if (!searchRecords.contains(it)) {
                searchRecords.add(0, it)
                PrefsStore.search_record = JSON.toJSONString(searchRecords)
            }
        }
        showRecords()
    }

    /**
     * Collected per search result for the "create_search" event. They are cleared before each
     * fill.
     */
    private val sceneIds = ArrayList<String>()
    private val sceneNames = ArrayList<String>()
    fun checkTool(tool: String) {

        // The call runs in a network coroutine scope tied to this activity's lifecycle.
        scopeNetLife {
            // Status 1 opens the tool. Any other status shows the VIP dialog.
            Api.checkToolSuspend(tool).await().apply {
                if (data.status == 1) {
                    openTool(this@SearchActivity, tool)
                } else {
                    AnalyticsTracker.reportEvent("main_im_search_upgrade")
                    showOpenVipDialog(this@SearchActivity, TrackBean().apply { buy_entrance = "工具付费" })
                }
            }

        }
    }

    private fun clearRecord(){
        // Clearing the pref empties the history: showRecords then parses nothing and hides the
        // record layout.
        PrefsStore.search_record = null
        showRecords()
    }



    private fun showRecords(){
        // A null result from parseArray, for a missing pref, is handled by the let below and
        // leaves the list empty.
        val records = JSON.parseArray(PrefsStore.search_record, String::class.java)
        searchRecords.clear()
        records?.let {
            searchRecords.addAll(it)
        }
        if(searchRecords.isEmpty()){
            binding.recordLayout.gone()
            return
        }
        binding.recordLayout.visible()
        // A tapped record fills the field, puts the cursor at the end and searches. The contains
        // check in saveRecord keeps it from being added twice.
        binding.recordView.bindData(searchRecords){
            AnalyticsTracker.reportEvent("search_hot_ck","search_record",it)
            binding.searchEt.setText(it)
            binding.searchEt.setSelection(it.length)
            search(binding.searchEt.text.toString())
        }
    }


    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onClearRecordClicked(view: View){
        clearRecord()
    }

    private fun onEditorAction(bean: SearchAdsBean?,view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the IME search action is handled and consumed. Any other action returns false so
        // the default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // An empty input searches for the suggested word of the entry bean
            if (view.text.isNullOrEmpty()) {
                // With a null bean, the field is set to null and search(null) saves nothing and
                // shows the empty state.
                binding.searchEt.setText(bean?.word)
                binding.searchEt.setSelection(bean?.word?.length ?:0)
                search(bean?.word)
            } else {
                search(view.text.toString())
            }
            return true
        } else {
            return false
        }
    }

    private fun onClearTextClicked(view: View) {
        binding.searchEt.setText("")
    }

    private fun search(keyword: String?) {
        this@SearchActivity.keyword = keyword?:""
        saveRecord(keyword)
        // A blank keyword skips the request and shows the empty state straight away.
        if (keyword.isNullOrBlank()) {
            binding.stateLayout.showEmpty()
            binding.nullTemplatesLayout.gone()
            binding.hotTemplatesRecyclerView.scrollToPosition(0)
            return
        }
        scopeNetLife {
            // The keyboard is hidden and the loading state shown before the request is awaited.
            this@SearchActivity.hideSoftInput()
            binding.stateLayout.showLoading()
            Api.searchKind(keyword).await().data.apply {
                // Set once a result was returned; without one the empty state is shown
                var tag = false
                this?.let { searchAds->
                    tag = true
                    binding.nullTemplatesRecyclerView.scrollToPosition(0)
                    // Only when list, ppt and tools are all absent is the result treated as empty,
                    // and default_list is then shown as fallback templates.
                    if (searchAds.list.isNullOrEmpty() && searchAds.ppt == null && searchAds.tools.isNullOrEmpty()) {
                        binding.stateLayout.showEmpty()
                        binding.nullTemplatesLayout.visible()
                        nullTemplateAdapter.setModels(searchAds.default_list)
                    } else {
                        Log.e("data---->", "search: 22")
                        binding.stateLayout.showContent()
                        binding.hotTemplatesLayout.gone()
                        binding.hotLayout.gone()
                        binding.recordLayout.gone()
                        binding.hotRecyclerView.visible()
                        // Headers are rebuilt on every result, so old ones are cleared first. The
                        // "" header is added only when list has items, and the SearchFooter header
                        // follows it. For example, an empty list with a non-null ppt gives one
                        // SearchFooter header, with default_list shown as well.
                        hotAdapter.clearHeader()
                        if (!searchAds.list.isNullOrEmpty()) {
                            hotAdapter.addHeader("")
                            binding.nullTemplatesLayout.gone()
                        } else {
                            binding.nullTemplatesLayout.visible()
                            nullTemplateAdapter.setModels(searchAds.default_list)
                        }
                        val searchFooter = SearchFooter()
                        if (searchAds.ppt != null || !searchAds.tools.isNullOrEmpty()) {
                            searchFooter.item = searchAds.ppt
                            searchFooter.tools = searchAds.getTool()
                            hotAdapter.addHeader(searchFooter)
                        }
                        hotAdapter.setModels(searchAds.list)

                    }
                    sceneIds.clear()
                    sceneNames.clear()
                    // For items with ids 5 and 7, scene_many_id becomes ["5","7"]. A null id or
                    // name becomes "".
                    searchAds.list?.forEach {
                        sceneIds.add(it.id?.toString()?:"")
                        sceneNames.add(it.name?:"")
                    }
                    val params = SearchParams()
                    // With no list items, both scene fields stay null and only create_content is
                    // set.
                    if (sceneIds.isNotEmpty()) {
                        params.scene_many_id = sceneIds
                        params.scene_many_name = sceneNames
                    }
                    params.create_content = keyword
                    AnalyticsTracker.reportEvent("create_search",params)
                }
                // A null data object leaves tag false, so the empty state is shown without
                // fallback templates.
                if(!tag) {
                    binding.stateLayout.showEmpty()
                    binding.nullTemplatesLayout.gone()
                }
            }
        }.catch {
            binding.stateLayout.showEmpty()
            binding.nullTemplatesLayout.gone()
        }
    }

    private fun showKeyboard() {
        // The keyboard request is posted to the field's queue to run 200 ms later rather than at
        // once.
        binding.searchEt.postDelayed({
            showKeyboardNow()
        }, 200)
    }

    private fun showKeyboardNow() {
        KeyboardUtils.showSoftKeybord(this, binding.searchEt)
    }

    /**
     * Event payload for "create_search". Fields that are never assigned stay null.
     */
    class SearchParams {
        var create_content: String? = null

        var scene_many_id: List<String>? = null

        var scene_many_name: List<String>? = null
    }

    override fun initData() {
        // A single try covers all three loads. If parsing hot_search throws, the history and the
        // hot templates are not loaded either.
        try {
            val hotList = JSON.parseArray(PrefsStore.hot_search, String::class.java)
            binding.hotView.bindData(hotList){
                AnalyticsTracker.reportEvent("search_hot_ck","search_label_name",it)
                binding.searchEt.setText(it)
                binding.searchEt.setSelection(it.length)
                search(binding.searchEt.text.toString())
            }
            showRecords()
            val templateList = JSON.parseArray(PrefsStore.search_hot_kinds, KindItem::class.java)
            templateAdapter.setModels(templateList)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        // The bean may be null; the hint then uses the fixed default text.
        val bean = intent.getSerializableExtra("search") as SearchAdsBean?
        binding.searchEt.setHint(bean?.title?:"搜索想要的功能")

        AnalyticsTracker.reportEvent("search_im")


        binding.backTv.setOnClickListener(this::onBackClicked)
        binding.delRecordIv.setOnClickListener(this::onClearRecordClicked)

        binding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Emptying the field restores the idle layout: hot keywords, hot templates and
                // history are shown, and the result list and fallback templates are hidden.
                if (p0.isNullOrBlank()) {
                    binding.stateLayout.showContent()
                    binding.hotLayout.visible()
                    binding.hotTemplatesLayout.visible()
                    binding.recordLayout.visible()
                    binding.hotRecyclerView.gone()
                    binding.nullTemplatesLayout.gone()
                    binding.clearIv.gone()
                    binding.hotTemplatesRecyclerView.scrollToPosition(0)
                } else {
                    binding.clearIv.visible()
                }
            }


        })
        binding.clearIv.setOnClickListener(this::onClearTextClicked)
        // The bean is captured so an empty IME search can use its word.
        binding.searchEt.setOnEditorActionListener { textView: TextView, i: Int, keyEvent: KeyEvent? ->
            onEditorAction(bean,textView, i, keyEvent)
        }
        showKeyboard()
    }
}
