/*
 * Sets up the nested document list inside each outer section row when its view holder is created,
 * so this runs once per holder rather than on every bind. Each inner DocBean row shows a title, a
 * one-line intro and a cover image loaded with Coil. It also adjusts the title block's bottom
 * margin after a posted height check and opens SampleDocDetailActivity on click. SubTitleOnBind
 * supplies the inner list's data separately.
 */
package com.dalridor.chatai.ui.create

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.dalridor.chatai.R
import com.dalridor.chatai.bean.DocBean
import com.dalridor.chatai.extension.UiUtils

class DocOnCreate(private val activity: SampleDocAllActivity) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(onCreate: BindingAdapter.BindingViewHolder, viewType: Int) {
        onCreate.findView<RecyclerView>(R.id.childRecyclerView).setup {
            addType<DocBean>(R.layout.item_doc_child)
            onBind {
                (_data as? DocBean)?.let { data ->
                    findView<TextView>(R.id.titleTv).text = data.title
                    findView<TextView>(R.id.subTitleTv).text = data.intro
                    findView<TextView>(R.id.subTitleTv).maxLines = 1
                    findView<ImageView>(R.id.iconIv).load(data.first_page_pic)
                    activity.post {
                        val l = findView<LinearLayout>(R.id.titleLayout)
                        val lp = l.layoutParams as FrameLayout.LayoutParams
                        // Title blocks taller than 58dp get a 9dp bottom margin. The else branch
                        // sets it back to 0 because a recycled row may still carry 9dp from an
                        // earlier item.
                        if (l.height > UiUtils.dp2px(58f)) {
                            lp.bottomMargin = UiUtils.dp2px(9f)
                        } else {
                            lp.bottomMargin = UiUtils.dp2px(0f)
                        }
                        l.layoutParams = lp

                    }
                    itemView.setOnClickListener {
                        SampleDocDetailActivity.startActivity(activity, data, "范文目录")
                    }
                }
            }

        }
    }
}
