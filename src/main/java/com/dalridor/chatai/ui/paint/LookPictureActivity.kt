/*
 * Shows a work's pictures in a horizontal pager, one page per comma-separated entry of detail_pic,
 * and blocks screenshots of the window. startActivity packs the UserWork and a start position into
 * the intent, and initView reads them back, fills the adapter and wires the back and save actions.
 * A page-change callback keeps currentPage in step with the pager, and both the save action and
 * the indicator row read it. The start page is selected in a posted task, after the pager has been
 * laid out.
 */
package com.dalridor.chatai.ui.paint

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import coil.target.Target
import coil.Coil
import coil.request.ImageRequest
import com.drake.brv.BindingAdapter
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.bean.UserWork
import com.dalridor.chatai.databinding.ActivityLookPictureBinding
import com.dalridor.chatai.extension.UiUtils.dp2px
import com.dalridor.chatai.extension.UiUtils.getScreenSize
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.setOnMultiClickListener
import com.dalridor.chatai.extension.visible

class LookPictureActivity :
    BaseActivity<ActivityLookPictureBinding>(ActivityLookPictureBinding::inflate) {
    private var currentPage = 0
    override fun initView() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
        )
        // The cast throws if the "result" extra is missing or is not a UserWork.
        val result = intent.getSerializableExtra("result") as UserWork
        val position = intent.getIntExtra("position", 0)

        binding.backIv.setOnClickListener {
            finish()
        }
        binding.picViewPager.adapter = adapter
        // Null when the work has no detail_pic, which sends the save action to its else branch.
        val list = result.detail_pic?.split(",")
        adapter.setModels(list)
        binding.saveView.setOnMultiClickListener {
            val userWork = UserWork()
            if (list != null && list.isNotEmpty()) {
                // currentPage comes from onPageSelected, so this saves the picture on screen, not
                // the one first opened.
                userWork.detail_pic = list[currentPage]
                userWork.type = 1
            } else {
                userWork.detail_pic = result.detail_pic
                userWork.type = result.type
            }
            PaintSaveActivity.startActivity(this, userWork)
        }
        binding.picViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
                refreshIndicators()
            }
        })
        // A single picture needs no page indicator.
        if (list != null && list.size == 1) {
            binding.indicatorLayout.gone()
        }
        // Posting waits until the pager has been laid out with its adapter before jumping to the
        // start page.
        binding.picViewPager.post {
            selectPage(position)
        }
    }

    override fun initData() {

    }

    override fun statusBarDartFont(): Boolean {
        return true
    }

    private val adapter by lazy {
        BindingAdapter().apply {
            addType<String>(R.layout.item_paint_look_pic)
            val screen = getScreenSize()
            val screenWidth = screen[0]
            onBind {
                val item = getModelOrNull<String>() ?: return@onBind
                val logoIv = findView<ImageView>(R.id.logoIv)
                val image = findView<ImageView>(R.id.image)
                // The file name ends with _width_height; scale the height to the screen width
                val list = item.substring(0, item.lastIndexOf(".")).split("_")
                // With fewer than two parts the index is -1, getOrNull returns null and the layout
                // height is left unchanged.
                list.getOrNull(list.size - 2)?.let {
                    image.layoutParams.height = (screenWidth / (it.toFloat() / list.last().toFloat())).toInt()
                }
                val request = ImageRequest.Builder(this@LookPictureActivity)
                    .data(item)
                    .target(object : Target {
                        // Clearing the image stops a recycled page from showing the previous
                        // item's picture while this one loads.
                        override fun onStart(placeholder: Drawable?) {
                            logoIv.visible()
                            image.setImageDrawable(null)
                        }

                        override fun onError(error: Drawable?) {
                            logoIv.visible()
                            image.setImageDrawable(null)
                        }
                        override fun onSuccess(result: Drawable) {
                            logoIv.gone()
                            image.setImageDrawable(result)
                        }

                    })
                    .build()
                Coil.imageLoader(this@LookPictureActivity).enqueue(request)
            }
        }
    }

    private fun selectPage(position: Int) {
        // currentPage may still be the old page here; the callback from setCurrentItem updates it
        // and redraws the indicators.
        refreshIndicators()
        binding.picViewPager.setCurrentItem(position, false)
    }

    private fun refreshIndicators() {
        // Removes the old row, then rebuilds it with the current page drawn 11dp wide and every
        // other page 4dp.
        binding.indicatorLayout.removeAllViews()
        repeat(4) {
            val imageView = ImageView(this)
            val params = if (currentPage == it) {
                LinearLayout.LayoutParams(dp2px(11f), dp2px(4f))
            } else {
                LinearLayout.LayoutParams(dp2px(4f), dp2px(4f))
            }
            params.marginEnd = dp2px(1.5f)
            params.marginStart = dp2px(1.5f)
            imageView.setBackgroundResource(R.drawable.shape_look_picture_select)
            // The selected state lets the shared background drawable style the current dot.
            imageView.isSelected = currentPage == it
            binding.indicatorLayout.addView(imageView, params)
        }
    }

    companion object {
        /**
         * position defaults to the first picture.
         */
        fun startActivity(context: Context, result: UserWork, position:Int=0) {
            val intent = Intent(context, LookPictureActivity::class.java)
            intent.putExtra("result", result)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }
}
