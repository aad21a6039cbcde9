/*
 * Sets up the chat list's item types, decoration and binding, and fills a header list with up to
 * three suggested kinds that a button pages through. The header page position lives in local
 * variables captured by the change-button listener, so each click continues from the page shown
 * before.
 */
package com.dalridor.chatai.ui.create

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.dalridor.chatai.R
import com.dalridor.chatai.bean.ChatBean
import com.dalridor.chatai.bean.KindItem
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.ItemChatHeadBinding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.utils.AnalyticsTracker

/**
 * Shaped as a two-argument function of the adapter and its RecyclerView, so an instance can be
 * passed where such a setup callback is expected.
 */
internal class ChatAdapterSetup(private val activity: WritingAssistantActivity) :
  Function2<BindingAdapter, RecyclerView, Unit> {
  override fun invoke(it: BindingAdapter, view: RecyclerView) {
    val adapter = it
    //kindList 子项
    it.addType<KindItem>(R.layout.item_chat_head)
    it.addType<WritingAssistantActivity.MessageBean>(R.layout.item_chat_head_vip_or_error)
    it.addType<ChatBean>(ChatItemLayout)
    view.addItemDecoration(ChatItemDecoration())
    it.onBind(ChatItemBinder(activity, adapter))
  }

  companion object {
    internal fun setHeaderRecyclerView(
      activity: WritingAssistantActivity,
      adapter: BindingAdapter,
      binding: ItemChatHeadBinding
    ) {
      val itemList = mutableListOf<KindItem>()
      // start and end are captured by the change-button listener below, so they hold the current
      // page between clicks.
      var start = 0
      var end = start + 2
      // Clamp the first page to the available items
      activity.kindItems?.let { kinds -> kinds.slice(IntRange(start, minOf(end, kinds.lastIndex))) }?.let {
        itemList.addAll(it)
      }

      // With no kinds, the hint and the header list are both hidden and no click listener is
      // attached.
      if (itemList.isEmpty()) {
        binding.hintLayout.gone()
        binding.homeHeadRecyclerView.gone()
      } else {
        binding.hintLayout.visible()
        binding.homeHeadRecyclerView.visible()
        val headAdapter = binding.homeHeadRecyclerView.setup {
          addType<KindItem>(R.layout.item_chat_head_child)
          onBind {
            val bean = getModelOrNull<KindItem>() ?: return@onBind
            findView<TextView>(R.id.nameTv).text = bean.name
            findView<TextView>(R.id.introTv).text = bean.intro
            findView<ImageView>(R.id.iconIv).let { pic ->
              pic.context.imageLoader.enqueue(
                ImageRequest.Builder(pic.context)
                  .data(bean.list_pic ?: "")
                  .target(pic)
                  .build()
              )
            }

            itemView.setOnClickListener {
              AnalyticsTracker.reportEvent("dialog_scene_ck",
                TrackBean().apply { scene_id = "${bean.id}";scene_name = bean.name })
              // The source is written onto the bean itself before that bean is passed to
              // CreateArticleActivity.
              bean.source = "对话默认推荐"
              CreateArticleActivity.startActivity(activity, bean, false)
            }
          }
        }
        headAdapter.models = itemList
        binding.changeTv.setOnClickListener {
          AnalyticsTracker.reportEvent("dialog_change_ck")
          itemList.clear()
          // Each click advances by three from the last start, modulo the size. With 5 kinds the pages
          // go 0,1,2 then 3,4,0, then 1,2,3.
          val size = maxOf(activity.kindItems?.size ?: 0, 1)
          start = (start + 3) % size
          // Capping the span at size - 1 keeps a page from repeating an item: with 2 kinds, start
          // becomes 1 and end 2, giving indices 1 and 0.
          end = start + minOf(2, size - 1)
          // Next page of three; an index past the end reads index modulo size from the front
          for (index in start..end) {
            activity.kindItems?.getOrNull(index % size)?.let {
              itemList.add(it)
            }
          }
          headAdapter.models = itemList
        }
      }


    }
  }

}
