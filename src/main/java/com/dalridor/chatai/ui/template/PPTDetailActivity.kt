/*
 * Shows a PPT's pictures in a ViewPager2, with a horizontal thumbnail strip below it, and offers
 * back, rotate, collect and share controls. On first creation the intent extras are copied into
 * PPTViewModel. initData then observes mData to fill both adapters and observes screenOrientation
 * to switch layouts. The current page index lives in viewModel.position and is shared by both
 * adapters: swiping the pager writes it and refreshes the strip, while tapping a thumbnail writes
 * it and moves the pager. Orientation 1 means portrait and 0 means landscape.
 */
package com.dalridor.chatai.ui.template

import android.content.Context
import android.content.Intent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.event.CollectItem
import coil.load
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.lihang.ShadowLayout
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.bean.PptDetailBean
import com.dalridor.chatai.databinding.ActivityPptDetailBinding
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.PPTViewModel
import com.dalridor.chatai.ui.dialog.GuidePPTDialog
import me.jessyan.autosize.internal.CancelAdapt
import org.greenrobot.eventbus.EventBus

class PPTDetailActivity : BaseActivity<ActivityPptDetailBinding>(
    ActivityPptDetailBinding::inflate
), CancelAdapt {

    companion object Launcher {
        /**
         * Stores the entity, the starting page and the collected flag under the keys "dataEntity",
         * "position" and "isCollect". initData reads them back with these same keys, and it reads
         * the entity with getSerializableExtra.
         */
        fun startActivity(
            context: Context,
            dataEntity: PptDetailBean.DataEntity,
            position: Int,
            isCollect: Boolean = false
        ) {
            val intent = Intent(context, PPTDetailActivity::class.java)
            intent.putExtra("dataEntity", dataEntity)
            intent.putExtra("position", position)
            intent.putExtra("isCollect", isCollect)
            context.startActivity(intent)
        }
    }

    /**
     * Id sent by the collect and uncollect clicks. initData sets it from mData and falls back to 0
     * when there is no data.
     */
    private var entityId = 0
    private val viewModel: PPTViewModel by viewModels()
    /**
     * The cast throws if the strip's layout manager is not a LinearLayoutManager.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        binding.recyclerView.layoutManager as LinearLayoutManager
    }

    /**
     * The same params instance is changed and reassigned to titleLayout on every orientation
     * change.
     */
    private val titleLayoutParams: FrameLayout.LayoutParams by lazy {
        binding.titleLayout.layoutParams as FrameLayout.LayoutParams
    }

    /**
     * Mirrors viewModel.screenOrientation, where 1 is portrait and 0 is landscape. Both adapters
     * read it at bind time, so rows bound before a change keep their old layout until they are
     * rebound.
     */
    private var screenOrientation = 1
    /**
     * Flipped only by page taps in landscape; updateBarVisibility applies it.
     */
    private var barVisible = true


    /**
     * setup attaches this adapter to recyclerView on first access. The row whose index equals
     * viewModel.position is selected and has its bgView hidden; every other row shows bgView.
     */
    private val bottomAdapter: BindingAdapter by lazy {
        binding.recyclerView.setup {
            addType<String> { R.layout.item_ppt_pic_bottom }
            onBind {
                val data = getModelOrNull<String>() ?: return@onBind
                findView<ImageView>(R.id.image).load(data)
                findView<TextView>(R.id.numberTv).text = (modelPosition + 1).toString()
                if (viewModel.position == modelPosition) {
                    findView<ShadowLayout>(R.id.contentLayout).isSelected = true
                    findView<View>(R.id.bgView).gone()
                } else {
                    findView<ShadowLayout>(R.id.contentLayout).isSelected = false
                    findView<View>(R.id.bgView).visible()
                }
                val layoutParams =
                    findView<ShadowLayout>(R.id.contentLayout).layoutParams as ViewGroup.MarginLayoutParams
                // Margins are set on every bind because rows are recycled. The first thumbnail
                // gets a 16dp start inset in portrait and 93dp in landscape; all other rows get 0.
                if (modelPosition == 0) {
                    if (screenOrientation == 1) {
                        layoutParams.marginStart = UiUtils.dp2px(16F)
                    } else {
                        layoutParams.marginStart = UiUtils.dp2px(93F)
                    }
                } else {
                    layoutParams.marginStart = UiUtils.dp2px(0F)
                }
                findView<ShadowLayout>(R.id.contentLayout).layoutParams = layoutParams
                // Only unselected rows show bgView, so a tap here picks a new page. syncPager
                // moves the pager, and onPageSelected then updates the indicator and the strip.
                findView<ShadowLayout>(R.id.bgView).setOnClickListener {
                    viewModel.position = modelPosition
                    syncPager()

                }
            }
        }
    }


    /**
     * This adapter is not attached here; initView assigns it to viewPager.
     */
    private val picAdapter: BindingAdapter by lazy {
        BindingAdapter().apply {
            addType<String> { R.layout.item_ppt_pic }
            onBind {
                val data = getModelOrNull<String>() ?: return@onBind
                val imageView = findView<ImageView>(R.id.image)
                val logoIv = findView<ImageView>(R.id.logoIv)
                // logoIv shows while the picture loads and hides on success. On error or cancel it
                // is left as it is.
                imageView.load(data) {
                    listener(object : ImageRequest.Listener {
                        override fun onStart(request: ImageRequest) {
                                logoIv.visible()
                        }

                        override fun onCancel(request: ImageRequest) {
                        }

                        override fun onError(request: ImageRequest, result: ErrorResult) {
                        }

                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                              logoIv.gone()
                        }
                    })
                }


                // Portrait fills the width, landscape fills the height.
                val layoutParams = imageView.layoutParams as FrameLayout.LayoutParams
                if (screenOrientation == 1) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                imageView.layoutParams = layoutParams
                // Taps on a page toggle the controls only in landscape (0); in portrait they do
                // nothing.
                itemView.setOnClickListener {
                    if (screenOrientation == 0) {
                        barVisible = !barVisible
                        updateBarVisibility()
                    }
                }

            }
        }
    }

    /**
     * The flag is set before the dialog is shown, so the guide appears at most once, even after
     * later rotations.
     */
    private fun showGuideIfNeeded() {
        if (!PrefsStore.showPPTGuide) {
            PrefsStore.showPPTGuide = true
            GuidePPTDialog(this).show()
        }
    }

    /**
     * Hides or shows only the back button, rotate layout and thumbnail strip; the title and page
     * counter are not touched here.
     */
    private fun updateBarVisibility() {
        if (!barVisible) {
            binding.backView.gone()
            binding.rotaLayout.gone()
            binding.recyclerView.gone()
        } else {
            binding.backView.visible()
            binding.rotaLayout.visible()
            binding.recyclerView.visible()

        }

    }


    /**
     * The icon, the ViewModel flag and the CollectItem(id, false) event change only after await
     * returns. Other EventBus subscribers learn of the change through that event.
     */
    private fun unCollect(id: Int) {
        scopeNetLife {
            val bean = Api.instance.unCollectPPT(arrayListOf(id)).await()
            binding.collectIv.isSelected = false
            viewModel.isCollect = false
            EventBus.getDefault().post(CollectItem(id, false))
        }
    }

    /**
     * Example: a portrait screen at ROTATION_0 requests 0, which is SCREEN_ORIENTATION_LANDSCAPE.
     * Storing the value in the ViewModel lets the observer apply the matching layout after the
     * activity is recreated.
     */
    private fun toggleScreenOrientation() {
        // A rotated display switches to portrait (1), otherwise to landscape (0)
        val orientation = if (windowManager.defaultDisplay.rotation != Surface.ROTATION_0) 1 else 0
        requestedOrientation = orientation
        viewModel.setScreenOrientation(orientation)
    }

    /**
     * Mirrors unCollect. The selected state and the CollectItem(id, true) event are set only after
     * the request returns.
     */
    private fun collect(id: Int) {
        scopeNetLife {
            val bean = Api.instance.collectPPT(id).await()
            binding.collectIv.isSelected = true
            viewModel.isCollect = true
            EventBus.getDefault().post(CollectItem(id, true))
        }
    }

    override fun initView() {
        binding.backView.setOnClickListener {
            finish()
        }
        binding.rotaIv.setOnClickListener {
            toggleScreenOrientation()
        }
        // The icon's selected state stands for the current collected state, so a tap sends the
        // opposite request.
        binding.collectIv.setOnClickListener {
            if (binding.collectIv.isSelected) {
                unCollect(entityId)
            } else {
                collect(entityId)
            }

        }
        binding.shareIv.setOnClickListener {
            val data = viewModel.mData.value ?: return@setOnClickListener
            SharePPTActivity.startActivity(this, data)
        }
        binding.viewPager.adapter = picAdapter
        // Every page change, whether from a swipe or from syncPager, goes through this callback.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.position = position
                updatePageIndicator()
            }
        })
    }

    /**
     * positionTv is 1-based, so index 2 shows "3", which reads as "3/10" next to numberTv.
     */
    private fun updatePageIndicator() {
        binding.positionTv.text = (viewModel.position + 1).toString()
        layoutManager.smoothScrollToPosition(binding.recyclerView, RecyclerView.State(), viewModel.position)
        // The strip is rebound 100 ms later so that each row's highlight follows the new
        // viewModel.position.
        postDelayed({ refreshBottomAdapter() }, 100)
    }

    private  fun refreshBottomAdapter(){
         bottomAdapter.notifyDataSetChanged()
    }


    /**
     * Setting currentItem fires onPageSelected only when the page actually changes.
     */
    private fun syncPager() {
        binding.viewPager.currentItem = viewModel.position
    }

    override fun initData() {
        // Intent extras are read only on first creation. After a rotation the ViewModel already
        // holds the data, so position, collect state and id come from it, not from the intent.
        if (viewModel.mData.value == null) {
            val dataEntity = intent.getSerializableExtra("dataEntity") as PptDetailBean.DataEntity
            val position = intent.getIntExtra("position", 0)
            val isCollect = intent.getBooleanExtra("isCollect", false)
            viewModel.setData(dataEntity)
            viewModel.position = position
            viewModel.isCollect = isCollect
        }
        // Read after the block above, so it holds both on first creation and after a rotation.
        entityId = viewModel.mData.value?.id ?: 0
        binding.collectIv.isSelected = viewModel.isCollect
        // A null picList is ignored. Both adapters share the same list, and numberTv shows the
        // total as "/N".
        viewModel.mData.observe(this) {
            it.picList?.let { picList ->
                picAdapter.models = picList
                bottomAdapter.models = picList
                binding.numberTv.text = "/${picList.size}"
                // Called after the models are set, so the pager has pages when it is moved to the
                // saved position.
                syncPager()
            }
        }
        // Landscape insets the title by 93dp on each side, matching the first thumbnail's start
        // margin, hides the page counter and offers the guide after 100 ms. Portrait restores a
        // 43dp top margin and no side insets.
        viewModel.screenOrientation.observe(this) { newOrientation ->
            screenOrientation = newOrientation
            hideBar(newOrientation == 0)
            if (newOrientation == 0) {
                binding.rotaIv.load(R.mipmap.ppt_rote_icon)
                titleLayoutParams.topMargin = UiUtils.dp2px(16F)
                titleLayoutParams.marginStart = UiUtils.dp2px(93F)
                titleLayoutParams.marginEnd = UiUtils.dp2px(93F)
                binding.numberLayout.gone()
                postDelayed({ showGuideIfNeeded() }, 100)
            } else {
                binding.rotaIv.load(R.mipmap.ppt_rote_0_icon)
                titleLayoutParams.topMargin = UiUtils.dp2px(43F)
                titleLayoutParams.marginStart = UiUtils.dp2px(0F)
                titleLayoutParams.marginEnd = UiUtils.dp2px(0F)
                binding.numberLayout.visible()
            }
            // The params are reassigned because changing their fields alone does not ask the view
            // to lay out again.
            binding.titleLayout.layoutParams = titleLayoutParams

        }
    }




    override fun statusBarDartFont() = false
    override fun useEventBus() = true
}
