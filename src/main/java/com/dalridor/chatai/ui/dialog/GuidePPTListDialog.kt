/*
 * Shows a guide overlay with one image that Coil loads from image_url. Before loading, it sets the
 * image view's height from a width and height written into the file name. image_url must be set
 * before the dialog is created, since onCreate reads it only once.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import coil.load
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.DialogGuidePpt1Binding
import com.dalridor.chatai.extension.UiUtils

class GuidePPTListDialog(context: Context) :BaseDialog(context,R.style.DialogTheme_alpha_0) {

    var image_url:String?=null //图片地址

    private val binding:DialogGuidePpt1Binding by lazy {
        DialogGuidePpt1Binding.inflate(LayoutInflater.from(context))
    }

    private val screenWidth = UiUtils.getScreenSize()[0]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // When the URL is null, sizing is skipped but the load below still runs. Example: a name
        // ending a_750_1000 gives ratio 0.75, and a 990 px target width then gives a height of
        // 1320 px.
        if (image_url !=null){
            // 文件名末尾两段为宽和高
            val format = image_url!!.substring(0,image_url!!.lastIndexOf("."))
            val split = format.split("_")
            val width = split.getOrNull(split.size-2)
            width?.let {
                val ratio = width.toFloat() / (split.last().toFloat())

                val targetWidth = screenWidth - UiUtils.dp2px(30f)
                val targetHeight = targetWidth/ratio
                binding.image.layoutParams.height = targetHeight.toInt()
            }

        }
        binding.image.load(image_url)

        binding.nextView.setOnClickListener { dismiss() }
    }

    override fun onBackPressed() {}
}
