/*
 * Shows a two-column staggered grid of gallery pictures for the category given by the "type"
 * argument. initData runs loadData, which requests page 1, fills the adapter and sets the page
 * index to 2 so that later load-more calls request the following pages. Load-more appends each
 * further page until one comes back empty. The error view's reload button re-runs loadData, and an
 * IcClickFlag event clears the adapter's headers.
 */
package com.dalridor.chatai.ui.paint

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import coil.load
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseFragment
import com.dalridor.chatai.bean.GalleryBean
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.FragmentPaintSquareChildBinding
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.setOnMultiClickListener
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.utils.AnalyticsTracker
import app.event.IcClickFlag
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 绘图广场
class PaintSquareChildFragment : BaseFragment<FragmentPaintSquareChildBinding>() {

    /**
     * Falls back to an empty category when the argument is missing.
     */
    private val type: String by lazy {
        arguments?.getString("type") ?: ""
    }

    /**
     * Built on first access, so binding must already be inflated when loadData or the event
     * handler first touches it.
     */
    private val adapter by lazy {
        binding.picRecyclerView.setup {
            addType<GalleryBean.DataEntity>(R.layout.item_paint_square)
            // Screen width is read once when the adapter is set up and reused for every bound
            // item.
            val width = UiUtils.getScreenSize()[0]
            onBind {
                if (_data is String) {
                    // 字符串条目占满整行
                    itemView.layoutParams =
                        StaggeredGridLayoutManager.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                            .apply {
                                isFullSpan = true
                            }
                }
                // Non-gallery models, such as the string rows above, get no further binding.
                val data = _data as? GalleryBean.DataEntity ?: return@onBind
                val logoIv = findView<ImageView>(R.id.logoIv)
                val picIv = findView<ImageView>(R.id.img)
                findView<TextView>(R.id.paintNameTv).apply {
                    text = data.title ?: data.style
                }

                // 文件名末尾的 宽_高 决定图片的显示高度
                data.list_pic?.let {
                    // Example: "abc_720_1280.jpg" becomes "abc_720_1280", which splits into [abc,
                    // 720, 1280], so the width is 720 and the height is 1280.
                    val endIndex = data.list_pic?.lastIndexOf(".") ?: 0
                    val pics = it.substring(0, endIndex).split("_")
                    val picWidth = pics.getOrNull(pics.size - 2)?.toFloatOrNull()
                    picWidth?.let {
                        // aspectRatio is the width/height ratio: 720/1280 = 0.5625.
                        val aspectRatio = picWidth / (pics.last().toFloatOrNull() ?: return@let)
                        val padding = UiUtils.dp2px(36f)
                        // Example: a 1080px screen at density 3 has 108px of padding, so each
                        // column is 486px wide, and 486 / 0.5625 gives a height of 864px.
                        val ivHeight = (width - padding) / 2 / aspectRatio
                        picIv.layoutParams.height = ivHeight.toInt()
                    }
                }
                // The logo shows as a placeholder while loading and is hidden only on success.
                picIv.load(data.list_pic ?: "") {
                    listener(
                        onStart = {
                            logoIv.visible()
                        },
                        onSuccess = { request, metadata ->
                            logoIv.gone()
                        }
                    )
                }
                itemView.setOnMultiClickListener {
                    // The click is recorded with the picture id and work name before the detail
                    // screen opens with this item's image view.
                    AnalyticsTracker.reportEvent(
                        "pictu_ck" , TrackBean().apply {
                            this.picID = data.id.toString()
                            this.admin_work_name = data.admin_work_name

                        }
                    )
                    PaintDetailActivity.startActivity(
                        requireContext(), data, picIv
                    )
                }
            }
        }
    }

    private fun loadData() {
        binding.pageLayout.showLoading()
        scopeNetLife {
            val data =
                Api.getGalleryList(type, 1).await()
            adapter.models = data.data
            // The next load-more request asks for page 2.
            binding.pageLayout.index = 2
        }.finally {
            // it is the failure from the request block, or null when it succeeded.
            if (it != null) {
                binding.pageLayout.showError()
            } else {
                binding.pageLayout.showContent()
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentPaintSquareChildBinding {
        return FragmentPaintSquareChildBinding.inflate(inflater)
    }

    override fun initData() {
        loadData()
    }

    override fun initView() {
        binding.pageLayout.setEnableRefresh(false)
        binding.pageLayout.onLoadMore {
            scopeNetLife {
                val data =
                    Api.getGalleryList(type, index).await()
                // More pages are expected only while the returned page is non-empty.
                addData(data.data) { data.data.isNullOrEmpty().not() }
            }.catch {
                // A failed page ends the load-more with a failed state.
                binding.pageLayout.finish(false)
            }

        }
        binding.pageLayout.onError {
            // The reload button lives in the error view, so its listener is attached whenever that
            // view is shown.
            findViewById<TextView>(R.id.reloadTv).setOnClickListener {
                loadData()
            }
        }
    }

    /**
     * Delivered on the main thread because it changes the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickBanner(data: IcClickFlag) {
        adapter.clearHeader()
    }

}
