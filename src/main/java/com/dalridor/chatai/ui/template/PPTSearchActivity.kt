/*
 * Runs the template search screen. initData fills three parts from preferences: the hot tags, the
 * saved search history and the hot-template grid. Tapping a tag or a history entry, or pressing
 * the keyboard's search key, calls search. search stores the term in history, queries
 * Api.searchPpt and fills the result list, or shows the empty state with default_list when nothing
 * matches. Both adapters bind the same item layout; a tap reports analytics with the shared
 * keyword and then opens PPTListActivity. Clearing the text brings back the initial panels.
 */
package com.dalridor.chatai.ui.template

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.alibaba.fastjson.JSON
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.bean.PptSearchBean
import com.dalridor.chatai.databinding.ActivityPptSearchBinding
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.KeyboardUtils

/**
 *  pptSearchRecyclerView 搜索结果
 *  hotTemplatesRecyclerView 热门模板
 *  hotView 热门标签
 */
class PPTSearchActivity :
    BaseActivity<ActivityPptSearchBinding>(ActivityPptSearchBinding::inflate) {

    /**
     * Set by search before each request, so item taps report the latest searched term, even for
     * hot-template or default_list items.
     */
    var keyword: String = ""
    /**
     * Screen width in pixels, read once when the activity is constructed (index 0 of
     * getScreenSize).
     */
    val screenWidth = UiUtils.getScreenSize()[0]

    /**
     * The lazy setup first runs when search's response handler assigns models, so the result list
     * is configured only once a search has returned.
     */
    private val pptAdapter by lazy {
        binding.pptSearchRecyclerView.setup {
            addType<PptSearchBean.DataEntity.Item>(R.layout.item_ppt)
            onBind {
                val item = _data as? PptSearchBean.DataEntity.Item ?: return@onBind
                val pptImg = findView<ImageView>(R.id.image)
                val pptLogo = findView<ImageView>(R.id.logoIv)
                val pptName = findView<TextView>(R.id.paintNameTv)

                // Fits two columns with 48dp of total horizontal spacing at a 16:9 ratio; e.g.
                // 1080px wide at density 3 gives (1080 − 144) / 2 = 468, and 468 / 1.777… ≈ 263px
                // tall.
                pptImg.layoutParams.height = ((screenWidth - UiUtils.dp2px(48f)) / 2 / (16f / 9)).toInt()
                (item.cover ?: "").let {
                    // A null cover is passed as an empty string. The logo shows when loading
                    // starts and is hidden only on success, so it stays visible after an error or
                    // a cancel.
                    pptImg.load(it) {
                        listener(
                            onStart = {
                                pptLogo.visible()
                            },
                            onSuccess = { request, metadata ->
                                pptLogo.gone()
                            },
                            onError = { request, metadata ->
                            },
                            onCancel = {
                            })
                    }
                }

                pptName.text = item.title
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).run {
                    // Only positions 0 and 1, the first row of the two columns, get the 11dp top
                    // margin. The else branch resets recycled views to 0.
                    topMargin = if (modelPosition < 2) {
                        UiUtils.dp2px(11f)
                    } else {
                        0
                    }
                    // Assigning the params back is what makes the new margin take effect.
                    itemView.layoutParams = this
                }

                itemView.setOnClickListener {
                    val pptInfo = PptInfo()
                    // Analytics receives the id as a string, while PPTListActivity receives the
                    // raw item.id.
                    pptInfo.ppt_id = item.id.toString()
                    pptInfo.ppt_name = item.title
                    pptInfo.ppt_content = keyword
                    pptInfo.ppt_sort = item.searchTagList
                    AnalyticsTracker.reportEvent("ppt_list_search", pptInfo)

                    PPTListActivity.startActivity(this@PPTSearchActivity, item.id)
                }
            }
        }
    }


    /**
     * Mirrors pptAdapter for the hot-template grid but uses a 16dp first-row margin. It is first
     * accessed in initData.
     */
    private val templateAdapter by lazy {
        binding.hotTemplatesRecyclerView.setup {
            addType<PptSearchBean.DataEntity.Item>(R.layout.item_ppt)
            onBind {
                val item = _data as? PptSearchBean.DataEntity.Item ?: return@onBind
                val pptImg = findView<ImageView>(R.id.image)
                val pptLogo = findView<ImageView>(R.id.logoIv)
                val pptName = findView<TextView>(R.id.paintNameTv)

                pptImg.layoutParams.height = ((screenWidth - UiUtils.dp2px(48f)) / 2 / (16f / 9)).toInt()
                (item.cover ?: "").let {
                    pptImg.load(it) {
                        listener(
                            onStart = {
                                pptLogo.visible()
                            },
                            onSuccess = { request, metadata ->
                                pptLogo.gone()
                            },
                            onError = { request, metadata ->
                            },
                            onCancel = {
                            })
                    }
                }

                pptName.text = item.title
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).run {
                    topMargin = if (modelPosition < 2) {
                        UiUtils.dp2px(16f)
                    } else {
                        0
                    }
                    itemView.layoutParams = this
                }

                itemView.setOnClickListener {
                    val pptInfo = PptInfo()
                    pptInfo.ppt_id = item.id.toString()
                    pptInfo.ppt_name = item.title
                    pptInfo.ppt_content = keyword
                    pptInfo.ppt_sort = item.searchTagList
                    AnalyticsTracker.reportEvent("ppt_list_search", pptInfo)

                    PPTListActivity.startActivity(this@PPTSearchActivity, item.id)
                }

            }
        }
    }

    /**
     * In-memory copy of the JSON array in PrefsStore.search_ppt_record, newest first;
     * refreshRecordList reloads it from preferences.
     */
    private val searchRecords: ArrayList<String> = ArrayList()
    private fun saveRecord(record: String?) {
        // A null term or one already in the list is not stored again, so a repeated term keeps its
        // old position. New terms go to the front and the whole list is written back.
        if (record != null && !searchRecords.contains(record)) {
            searchRecords.add(0, record)
            PrefsStore.search_ppt_record = JSON.toJSONString(searchRecords)
        }
        refreshRecordList()
    }

    private fun clearRecords() {
        // Clearing the stored array makes the parse below produce no list, which the null check
        // turns into an empty history.
        PrefsStore.search_ppt_record = null
        refreshRecordList()
    }

    private fun refreshRecordList() {
        // Rebuilds the list from preferences so memory and storage match after every save or
        // clear.
        JSON.parseArray(PrefsStore.search_ppt_record, String::class.java).run {
            searchRecords.clear()
            if (this != null) {
                searchRecords.addAll(this)
            }
        }

        if (searchRecords.isEmpty()) {
            binding.recordLayout.gone()
        } else {
            binding.recordLayout.visible()
            // Tapping a record fills the box, puts the cursor at the end and searches. setText
            // also fires afterTextChanged.
            binding.recordView.bindData(searchRecords) {
                binding.searchEt.setText(it)
                binding.searchEt.setSelection(it.length)
                search(binding.searchEt.text.toString())
            }
        }
    }

    override fun initView() {
        binding.backView.setOnClickListener {
            finish()
        }

        binding.clearView.setOnClickListener {
            binding.searchEt.setText("")
        }
        binding.delRecordView.setOnClickListener {
            clearRecords()
        }

        binding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Non-blank text only shows the clear button. Blank text brings back the hot tags,
                // hot templates and history and hides the results and the no-match panel.
                if (editable?.isNotBlank() == true) {
                    binding.clearView.visible()
                } else {
                    binding.stateLayout.visible()
                    binding.stateLayout.showContent()
                    binding.hotLayout.visible()
                    binding.hotTemplatesLayout.visible()
                    binding.recordLayout.visible()
                    binding.pptSearchRecyclerView.gone()
                    binding.nullTemplatesLayout.gone()
                    binding.clearView.gone()
                }
            }
        })

        // Only the IME search action is consumed; other actions return false so default handling
        // continues.
        binding.searchEt.setOnEditorActionListener { textView, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(textView.text.toString())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.pptSearchRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Starting to drag the result list hides the keyboard.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideSoftInput()
                }
            }
        })

        showKeyboardDelayed()
    }

    private fun showKeyboardDelayed() {
        // The keyboard request runs 200 ms later through the view's message queue, not during
        // initView.
        binding.searchEt.postDelayed({
            KeyboardUtils.showSoftKeybord(this@PPTSearchActivity, binding.searchEt)
        }, 200L)
    }

    private fun search(searchText: String?) {
        // keyword is updated even for empty text, before the early return.
        keyword = searchText ?: ""
        hideSoftInput()
        // Empty input hides the results without saving or requesting. Whitespace-only text is not
        // empty, so it is still saved and searched.
        if (searchText.isNullOrEmpty()) {
            binding.stateLayout.visible()
            binding.pptSearchRecyclerView.gone()
            binding.nullTemplatesLayout.gone()
            return
        }
        saveRecord(searchText)
        // The request runs in Net's lifecycle-bound scope tied to this activity; await suspends
        // until the response arrives.
        scopeNetLife {
            val response = Api.searchPpt(keyword).await()
            response.data?.let {
                binding.pptSearchRecyclerView.visible()
                // With no matches, the empty state and no-match panel appear, and the list shows
                // default_list instead of results.
                if (it.list.isNullOrEmpty()) {
                    binding.stateLayout.visible()
                    binding.stateLayout.showEmpty()
                    binding.nullTemplatesLayout.visible()
                    pptAdapter.models = it.default_list
                } else {
                    binding.stateLayout.gone()
                    binding.nullTemplatesLayout.gone()
                    pptAdapter.models = it.list
                }
            } ?: run {
                // A response with no data only switches the state layout to empty; other panels
                // keep their visibility.
                binding.stateLayout.showEmpty()
            }
        }
    }

    override fun initData() {
        try {
            // Any exception here skips everything after it, including the history and hot
            // templates, and is only printed.
            val hotList = JSON.parseArray(PrefsStore.hot_search, String::class.java)
            binding.hotView.bindData(hotList) {
                // A hot-tag tap reports its label and then searches the same way a history tap
                // does.
                AnalyticsTracker.reportEvent("search_hot_ck", "search_label_name", it)
                binding.searchEt.setText(it)
                binding.searchEt.setSelection(it.length)
                search(binding.searchEt.text.toString())
            }

            refreshRecordList()

            val pptList =
                JSON.parseArray(PrefsStore.search_hot_ppts, PptSearchBean.DataEntity.Item::class.java)
            templateAdapter.models = pptList

        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

}
