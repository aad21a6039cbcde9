/*
 * Sets up a BRV BindingAdapter for a RecyclerView of slide images, where each item is either a
 * rendered Bitmap or a String given to Coil as image data. Both types share one layout. On
 * binding, the image is loaded through the context's Coil image loader into the item's image view,
 * with a listener that also gets the logo view.
 */
package com.dalridor.chatai.ui.home

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.drake.brv.BindingAdapter
import com.dalridor.chatai.R
import com.dalridor.chatai.extension.UiUtils

fun AdapterSetup(activity: CreatePptResultActivity): BindingAdapter.(RecyclerView) -> Unit =
    {
        addType<Bitmap>(R.layout.item_ppt_iv)
        addType<String>(R.layout.item_ppt_iv)
        it.setHasFixedSize(true)
        it.addItemDecoration(PptItemDecoration())

        onBind {
            val itemModel = getModelOrNull<Bitmap>()
            if (itemModel != null) {
                val imageView = findView<ImageView>(com.dalridor.chatai.R.id.image)
                val logoView = findView<ImageView>(R.id.logoIv)
                // Aspect ratio is width over height. For example, a 1600x900 bitmap gives 1.78, so
                // a 1000 px wide row gets a height of 562 px.
                val landscape = itemModel.width / itemModel.height.toFloat()
                val width = activity.screenWidth - UiUtils.dp2px(30f)
                // The height is set before the load starts, so the row already has its final size.
                imageView.layoutParams.height = (width / landscape).toInt()
                val imageLoader = imageView.context.imageLoader
                val request = ImageRequest.Builder(imageView.context)
                    .data(itemModel)
                    .target(imageView)
                    .listener(LogoListener(logoView, logoView))
                    .build()
                imageLoader.enqueue(request)
            }
            // A model can't be both a Bitmap and a String, so at most one branch binds each item.
            getModelOrNull<String>()?.let { path ->
                val imageView = findView<ImageView>(com.dalridor.chatai.R.id.image)
                val logoView = findView<ImageView>(R.id.logoIv)
                val imageLoader = imageView.context.imageLoader
                val request = ImageRequest.Builder(imageView.context)
                    .data(path)
                    .target(imageView)
                    .listener(SlideLoadListener(logoView, logoView, activity, imageView))
                    .build()
                imageLoader.enqueue(request)
            }
        }
    }
