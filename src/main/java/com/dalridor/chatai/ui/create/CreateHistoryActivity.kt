/*
 * Shows the recently used scenes as a list, with an empty state when there are none. initData
 * parses the JSON array stored in PrefsStore.useRecently and binds each KindItem to an
 * item_create_normal row. A tap opens CreateArticleActivity for that scene.
 */
package com.dalridor.chatai.ui.create

import coil.load
import com.alibaba.fastjson.JSON
import com.drake.brv.utils.setup
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.bean.KindItem
import com.dalridor.chatai.databinding.ActivityCreateHistoryBinding
import com.dalridor.chatai.databinding.ItemCreateNormalBinding

/** The scenes used lately (PrefsStore.useRecently, newest first); a tap opens the scene's form. */
class CreateHistoryActivity : BaseActivity<ActivityCreateHistoryBinding>(ActivityCreateHistoryBinding::inflate) {

    override fun initView() {
        binding.backIv.setOnClickListener { finish() }
    }

    override fun initData() {
        // Missing or unparseable JSON is caught and treated like an empty history.
        val list = try { JSON.parseArray(PrefsStore.useRecently, KindItem::class.java) } catch (e: Exception) { null }
        // Returning showEmpty's result ends initData here, so the list adapter is never set up.
        if (list.isNullOrEmpty()) return binding.stateLayout.showEmpty()
        binding.historyRecyclerView.setup {
            addType<KindItem>(R.layout.item_create_normal)
            onBind {
                val item = getModel<KindItem>()
                getBinding<ItemCreateNormalBinding>().apply {
                    nameText.text = item.name
                    introText.text = item.intro
                    // hot_count gets a "k" appended with no scaling, so 12 shows as "12k".
                    numberText.text = "${item.hot_count}k"
                    iconView.load(item.square_pic) { error(R.mipmap.image_placeholder_icon) }
                }
                itemView.setOnClickListener {
                    // source is set on the listed item itself before it is passed on.
                    CreateArticleActivity.startActivity(this@CreateHistoryActivity, item.apply { source = "最近使用" }, false)
                }
            }
        }.models = list
        binding.stateLayout.showContent()
    }
}
