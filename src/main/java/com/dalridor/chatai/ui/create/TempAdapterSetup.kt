/*
 * Configures a BindingAdapter for recommended-scene cards by mapping KindItem to one layout. Each
 * bind fills the name, the intro and a Coil-loaded icon, sets the card's margins by position, and
 * installs a click handler. A click reports a scene_recommend_ck event built from the item and the
 * fragment's view-model track data, then opens CreateArticleActivity with that item, so the
 * fragment must still be attached.
 */
package com.dalridor.chatai.ui.create

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.drake.brv.BindingAdapter
import com.lihang.ShadowLayout
import com.dalridor.chatai.R
import com.dalridor.chatai.bean.KindItem
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.utils.AnalyticsTracker
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

/**
 * Sets up the list of recommended scenes: registers the item layout for [KindItem] and binds each item.
 */
internal class TempAdapterSetup(
    private val fragment: CreateKindFragment
) : (BindingAdapter, RecyclerView) -> Unit {

    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        with(adapter) {
            // Item layout for KindItem
            val layout = R.layout.item_create_recult_temp
            // The adapter keeps separate layout pools for interface and class model types, and
            // this reflection check registers the layout in the pool that matches KindItem.
            if (Modifier.isInterface(KindItem::class.java.modifiers)) {
                interfacePool[typeOf<KindItem>()] = { _ -> layout }
            } else {
                typePool[typeOf<KindItem>()] = { _ -> layout }
            }

            onBind {
                // Items that are not KindItem are left unbound.
                val model = getModelOrNull<KindItem>()
                if (model == null) {
                    return@onBind
                }

                val nameTv = findView<TextView>(R.id.nameTv)
                val introTv = findView<TextView>(R.id.introTv)
                val iconIv = findView<ImageView>(R.id.iconIv)
                // A null list_pic is replaced so that Coil always receives a non-null String.
                val picUrl = model.list_pic ?: ""
                // session name
                nameTv.text = model.name
                // subtitle
                introTv.text = model.intro
                iconIv.let { imageView ->
                    val imageLoader = Coil.imageLoader(imageView.context)
                    val request = ImageRequest.Builder(imageView.context)
                        .data(picUrl)
                        .target(imageView)
                        .build()

                    // enqueue loads the image asynchronously and sets the result on the ImageView.
                    imageLoader.enqueue(request)
                }

                // First item gets a wider start margin, last item an end margin
                val shadowLayout = findView<ShadowLayout>(R.id.tempLayout)
                val layoutParams = shadowLayout.layoutParams as RecyclerView.LayoutParams
                // With three items, position 0 gets a 16dp start and 0 end, position 1 gets 12dp
                // start and 0 end, and position 2 gets 12dp start and 16dp end; a single item gets
                // 16dp on both sides.
                if (modelPosition == 0) {
                    layoutParams.marginStart = UiUtils.dp2px(16f)
                } else {
                    layoutParams.marginStart = UiUtils.dp2px(12f)
                }
                if (modelPosition == modelCount - 1) {
                    layoutParams.marginEnd = UiUtils.dp2px(16f)
                } else {
                    // The margin is reset here because rows are recycled, and a view last bound as
                    // the final item would otherwise keep its 16dp end margin.
                    layoutParams.marginEnd = 0
                }
                // Reassigning the params applies the changed margins to the view.
                shadowLayout.layoutParams = layoutParams

                itemView.setOnClickListener {
                    val trackBean = TrackBean()
                    trackBean.scene_id = "" + model.id
                    trackBean.scene_name = model.name
                    trackBean.scene_type = model.type
                    trackBean.scene_entrance = fragment.viewModel.trackBean?.scene_entrance
                    AnalyticsTracker.reportEvent("scene_recommend_ck", trackBean)

                    CreateArticleActivity.startActivity(
                        fragment.requireContext(), model.apply {
                            this.source = "场景结果推荐"
                        }, false
                    )
                }
            }
        }
    }

}
