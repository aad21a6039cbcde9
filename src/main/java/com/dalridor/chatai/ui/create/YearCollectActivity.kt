/*
 * Shows one banner page: loads it by the id from the launching intent, turns each content section
 * the page carries into a tab, and lists the selected section's items below the tabs.
 * getNewYearPage parses the page colours, fills tabs, sorts them, hands them to the title adapter
 * and then calls selectTab(0), so selectTab must not run before tabs is filled. selectTab switches
 * the content list between a single column and a two-column staggered grid, swaps its models and
 * appends an empty-string footer. The content adapter binds four model classes plus that footer,
 * and each item opens a detail screen on click. selectedIndex and themeColor are shared with the
 * title adapter's binding, which reads both every time a tab is bound.
 */
package com.dalridor.chatai.ui.create

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.lihang.ShadowLayout
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.bean.BannerPageBean
import com.dalridor.chatai.bean.DocBean
import com.dalridor.chatai.bean.GalleryBean
import com.dalridor.chatai.bean.KindItem
import com.dalridor.chatai.bean.PptSearchBean
import com.dalridor.chatai.databinding.ActivityYearCollectBinding
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.invisible
import com.dalridor.chatai.extension.setOnMultiClickListener
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.paint.PaintDetailActivity
import com.dalridor.chatai.ui.template.PPTListActivity
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.extension.UiUtils.setFont

class YearCollectActivity :
    BaseActivity<ActivityYearCollectBinding>(ActivityYearCollectBinding::inflate) {
    /**
     * Read lazily from the "source" extra and null when the launcher left it out; it goes to
     * analytics, is stamped on kind items, and becomes "banner" for doc clicks when missing.
     */
    private val source: String? by lazy {
        intent.getStringExtra("source")
    }
    /**
     * The cast assumes the list's parent is a LinearLayout; selectTab mutates this one object on
     * every tab switch and assigns it back so the new margins take effect.
     */
    private val recyclerViewLayoutParams: LinearLayout.LayoutParams by lazy {
        binding.recyclerView.layoutParams as LinearLayout.LayoutParams
    }
    /**
     * Index into tabs; the title adapter compares it with each position to choose font and
     * selected state.
     */
    private var selectedIndex = 0//选中的tab 默认0

    /**
     * Captured once in pixels and used to size images in the two-column grids.
     */
    private val screenWidth: Int = UiUtils.getScreenSize()[0]
    /**
     * BRV picks the item layout from each model's runtime class, so every list that is assigned
     * must hold one of these classes; String is only used for the footer.
     */
    private val mAdapter: BindingAdapter by lazy {
        binding.recyclerView.setup {
        addType<KindItem>(R.layout.item_create_normal)
        addType<DocBean>(R.layout.item_banner_tag_doc)
        addType<GalleryBean.DataEntity>(R.layout.item_paint_square)
        addType<PptSearchBean.DataEntity.Item>(R.layout.item_ppt)
        addType<String>(R.layout.item_year_footer)
        onBind {
            // 类型转换
            when (val data = _data) {
                 is KindItem -> {
                    findView<TextView>(R.id.nameTv).text = data.name
                    findView<TextView>(R.id.introTv).text = data.intro
                    val layout = findView<ShadowLayout>(R.id.contentLayout)
                    // Only the first item gets rounded top corners and only the last gets rounded
                    // bottom ones, so the rows read as one card; with a single item, position 0
                    // matches first and only the top is rounded.
                    when (modelPosition) {
                        0 -> {
                            layout.setSpecialCorner(
                                UiUtils.dp2px(16f),
                                UiUtils.dp2px(16f),
                                0,
                                0
                            )
                        }
                        modelCount - 1 -> {
                            layout.setSpecialCorner(
                                0,
                               0,
                                UiUtils.dp2px(16f),
                                UiUtils.dp2px(16f)
                            )
                        }
                        else -> {
                            layout.setSpecialCorner(0, 0, 0, 0)
                        }
                    }
                    // Invisible rather than gone, so the last row keeps the separator's space; the
                    // else branch is needed because item views are recycled.
                    if (modelPosition == modelCount - 1){
                        findView<View>(R.id.lineView).invisible()
                    }else{
                        findView<View>(R.id.lineView).visible()
                    }
                    val imageview = findView<ImageView>(R.id.iconIv)
                    // The placeholder icon shows while loading and also on error; a null
                    // square_pic is passed as an empty string.
                    val imageRequest = ImageRequest.Builder(imageview.context)
                        .data(data.square_pic ?: "")
                        .target(imageview)
                        .error(R.mipmap.image_placeholder_icon)
                        .placeholder(R.mipmap.image_placeholder_icon)
                        .build()
                    imageview.context.imageLoader.enqueue(imageRequest)
                    // The count is shown with a "k" appended, e.g. hot_count 12 shows "12k".
                    findView<TextView>(R.id.numberTv).text =
                        "${data.hot_count}k"
                    itemView.setOnClickListener {
                        // The source is written into the shared model before launching, so the
                        // create screen receives where the user came from.
                        data.source = source
                        CreateArticleActivity.startActivity(this@YearCollectActivity,
                            data, false)
                    }
                }

                 is GalleryBean.DataEntity -> {
                    val img = findView<ImageView>(R.id.img)
                    val logoIv = findView<ImageView>(R.id.logoIv)
                    val paintNameTv = findView<TextView>(R.id.paintNameTv)

                    // Falls back to style when the title is null.
                    paintNameTv.text = data.title ?: data.style
                    // The aspect ratio comes from the file name: the text before the last dot is
                    // split on underscores and the last two parts are read as width and height.
                    // For "abc_600_800.jpg" this gives width 600 and height 800, so rate is 0.75;
                    // with screenWidth 1080 and 36dp = 108px the height is (972 / 2) / 0.75 =
                    // 648px. If either part is not a number the height is left unchanged.
                    data.list_pic?.let {
                        val split = it.substring(0, it.lastIndexOf("."))
                            .split("_")
                        split.getOrNull(split.size - 2)?.toFloatOrNull()?.let { width ->
                            val rate =
                                width / (split.last().toFloatOrNull() ?: return@let)
                            val height = ((screenWidth - UiUtils.dp2px(36f)) / 2) / rate
                            img.layoutParams.height = height.toInt()
                        }

                    }
                    // While loading, logoIv is visible; it is hidden only on success, so after an
                    // error it stays shown.
                    val request = ImageRequest.Builder(img.context)
                        .data(data.list_pic ?: "")
                        .target(
                            img
                        )
                        .listener(object : ImageRequest.Listener {
                            override fun onStart(request: ImageRequest) {
                                //图片加载开始
                                logoIv.visible()
                            }

                            override fun onCancel(request: ImageRequest) {}
                            override fun onError(request: ImageRequest, result: ErrorResult) {
                                //加载失败
                            }

                            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                                //图片加载成功
                                logoIv.gone()
                            }

                        })
                        .build()
                    //开启图片加载
                    img.context.imageLoader.enqueue(request)
                    itemView.setOnMultiClickListener {
                        // The image view is passed along with the model to the detail screen.
                        PaintDetailActivity.startActivity(
                            this@YearCollectActivity,
                            data,
                            img
                        )
                    }
                }

                 is DocBean -> {
                    val contentLayout = findView<ShadowLayout>(R.id.contentLayout)
                    val titleTv = findView<TextView>(R.id.titleTv)
                    val subTitleTv = findView<TextView>(R.id.subTitleTv)
                    val imageview = findView<ImageView>(R.id.iconIv)
                    titleTv.text = data.title
                    subTitleTv.text = data.intro
                    // first_page_pic is passed as is, with no placeholder or error drawable.
                    val url = data.first_page_pic
                    val imageRequest = ImageRequest.Builder(imageview.context)
                        .data(url)
                        .target(imageview)
                        .build()
                    //开启图片加载
                    imageview.context.imageLoader.enqueue(imageRequest)

                    // Same corner rule as the kind rows: top corners for the first item, bottom
                    // corners for the last.
                    when (modelPosition) {
                        0 -> {
                            contentLayout.setSpecialCorner(
                                UiUtils.dp2px(16f),
                                UiUtils.dp2px(16f),
                                0,
                                0
                            )
                        }
                        modelCount - 1 -> {
                            contentLayout.setSpecialCorner(
                                0,
                               0,
                                UiUtils.dp2px(16f),
                                UiUtils.dp2px(16f)
                            )
                        }
                        else -> {
                            contentLayout.setSpecialCorner(0, 0, 0, 0)
                        }
                    }
                    // Gone rather than invisible here, so the last doc row also drops the
                    // separator's space.
                    if (modelPosition == modelCount - 1){
                        findView<View>(R.id.lineView).gone()
                    }else{
                        findView<View>(R.id.lineView).visible()
                    }
                    // Posted so it runs after layout, when titleLayout has a measured height: a
                    // title block taller than 84dp gets a 16dp gap above the separator, otherwise
                    // 6dp. Assigning the params back makes the view lay out again.
                    post {
                        //标题区域较高时加大分隔线上边距
                        val linearLayoutParams =
                            findView<View>(R.id.lineView).layoutParams as
                                    FrameLayout.LayoutParams
                        if (findView<LinearLayout>(R.id.titleLayout).height >
                            UiUtils.dp2px(84f)
                        ) {
                            linearLayoutParams.topMargin = UiUtils.dp2px(16f)
                        } else {
                            linearLayoutParams.topMargin = UiUtils.dp2px(6f)
                        }
                        findView<View>(R.id.lineView).layoutParams =
                            linearLayoutParams
                    }

                    itemView.setOnClickListener {
                        // With no source in the intent, "banner" is passed.
                        SampleDocDetailActivity.startActivity(
                            this@YearCollectActivity,
                            data,
                            source ?: "banner"
                        )
                    }
                }

                 is PptSearchBean.DataEntity.Item -> {
                    val img = findView<ImageView>(R.id.image)
                    val logoIv = findView<ImageView>(R.id.logoIv)
                    val paintNameTv = findView<TextView>(R.id.paintNameTv)
                    // The height follows the cover's aspect ratio, e.g. width 1280 and height 720
                    // give rate 1.78, so with screenWidth 1080 and 48dp = 144px the height is (936
                    // / 2) / 1.78 ≈ 263px.
                    val rate = data.width.toFloat() / data.height
                    val height = ((screenWidth - UiUtils.dp2px(48f)) / 2) / rate
                    img.layoutParams.height = height.toInt()
                    val request = ImageRequest.Builder(img.context)
                        .data(data.cover ?: "")
                        .target(
                            img
                        )
                        .listener(object : ImageRequest.Listener {
                            override fun onStart(request: ImageRequest) {
                                //图片加载开始
                                logoIv.visible()
                            }

                            override fun onCancel(request: ImageRequest) {}
                            override fun onError(request: ImageRequest, result: ErrorResult) {
                                //加载失败
                            }

                            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                                //图片加载成功
                                logoIv.gone()
                            }

                        })
                        .build()
                    //开启图片加载
                    img.context.imageLoader.enqueue(request)
                    paintNameTv.text = data.title
                    // Positions 0 and 1 start the two grid columns and get an 11dp top margin;
                    // every other position is reset to 0 because views are recycled.
                    val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
                    if (modelPosition < 2) {
                        layoutParams.topMargin = UiUtils.dp2px(11f)
                    } else {
                        layoutParams.topMargin = 0
                    }
                    itemView.layoutParams = layoutParams
                    itemView.setOnClickListener {
                        PPTListActivity.startActivity(this@YearCollectActivity, data.id)
                    }

                }
                 is String -> {
                    //底部占位
                    if (binding.recyclerView.layoutManager is StaggeredGridLayoutManager) {
                        // In the staggered grid the footer spans both columns; with a linear
                        // layout manager its params are left alone.
                        val layoutParams = StaggeredGridLayoutManager.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.isFullSpan = true
                        itemView.layoutParams = layoutParams
                    }
                }
             }

        }

    }}

    /**
     * Selects tab index and rebuilds the list for it; index must be a valid position in tabs.
     */
    private fun selectTab(index: Int) {
        selectedIndex = index
        // Rebinds every title item so the highlight moves from the old tab to the new one.
        mTitleAdapter.notifyDataSetChanged()
        // The old footer is removed here and added back at the end, so exactly one footer follows
        // the new models.
        mAdapter.clearFooter()
        val data = tabs[index].bean
        // Kind and doc sections use a single column with 16dp side margins; gallery and PPT
        // sections use a two-column staggered grid with 10dp margins. A bean of any other class
        // leaves the layout manager and margins as they were.
        when (data) {
            is BannerPageBean.DataEntity.Content.KindsBean -> {
                binding.recyclerView.layoutManager = LinearLayoutManager(this)
                recyclerViewLayoutParams.marginStart = UiUtils.dp2px(16f)
                recyclerViewLayoutParams.marginEnd = UiUtils.dp2px(16f)
                data.list?.let { mAdapter.models = it }
            }
            is BannerPageBean.DataEntity.Content.GallerysBean -> {
                binding.recyclerView.layoutManager = StaggeredGridLayoutManager(
                    2,
                    StaggeredGridLayoutManager.VERTICAL
                )
                recyclerViewLayoutParams.marginStart = UiUtils.dp2px(10f)
                recyclerViewLayoutParams.marginEnd = UiUtils.dp2px(10f)
                data.list?.let { mAdapter.models = it }
            }
            is BannerPageBean.DataEntity.Content.ExampleDocsBean -> {//范文示例
                binding.recyclerView.layoutManager = LinearLayoutManager(this)
                recyclerViewLayoutParams.marginStart = UiUtils.dp2px(16f)
                recyclerViewLayoutParams.marginEnd = UiUtils.dp2px(16f)
                data.list?.let { mAdapter.models = it }
            }
            is BannerPageBean.DataEntity.Content.ExamplePptsBean -> {//PPT示例
                binding.recyclerView.layoutManager = StaggeredGridLayoutManager(
                    2,
                    StaggeredGridLayoutManager.VERTICAL
                )
                recyclerViewLayoutParams.marginStart = UiUtils.dp2px(10f)
                recyclerViewLayoutParams.marginEnd = UiUtils.dp2px(10f)
                data.list?.let { mAdapter.models = it }
            }
        }
        // Assigning the params back applies the margins changed above.
        binding.recyclerView.layoutParams = recyclerViewLayoutParams
        // The empty string binds through the String type to the footer layout.
        mAdapter.addFooter("")
    }

    /**
     *  类型切换
     */
    private val mTitleAdapter: BindingAdapter by lazy {
        // One item per TabItem, in the order of tabs.
        binding.titleRecyclerView.setup {
            addType<TabItem>(R.layout.item_banner_type)
            onBind {
                // Models that are not TabItem are skipped.
                val data = _data as? TabItem ?: return@onBind
                val typeLayout = findView<ShadowLayout>(R.id.typeLayout)
                val createTv = findView<TextView>(R.id.createTv)

                createTv.text = data.title
                val layoutParams = typeLayout.layoutParams as FrameLayout.LayoutParams
                // Every tab has a 16dp start margin; the last one also gets a 16dp end margin, so
                // the row has equal space at both ends.
                when (modelPosition) {
                    modelCount - 1 -> {
                        layoutParams.marginStart = UiUtils.dp2px(16f)
                        layoutParams.marginEnd = UiUtils.dp2px(16f)
                    }
                    else -> {
                        layoutParams.marginStart = UiUtils.dp2px(16f)
                        layoutParams.marginEnd = UiUtils.dp2px(0f)
                    }
                }
                typeLayout.layoutParams = layoutParams
                // themeColor is parsed on each bind; getNewYearPage sets it from the page before
                // assigning models, so tabs use the page's colour rather than the default.
                typeLayout.setLayoutBackgroundTrue(Color.parseColor(themeColor))
                if (selectedIndex == modelPosition) {
                    createTv.setFont(R.font.medium_tv)
                } else {
                    createTv.setTypeface(Typeface.DEFAULT)
                }
                // Selected state matches selectedIndex, alongside the medium font chosen above.
                typeLayout.isSelected = selectedIndex == modelPosition

                // The position captured at bind time is what selectTab receives;
                // notifyDataSetChanged in selectTab rebinds, so captured positions stay current.
                typeLayout.setOnClickListener { selectTab(modelPosition) }
            }
        }
    }
    private var bannerContent: BannerPageBean.DataEntity.Content? = null
    /**
     * Filled by getNewYearPage and given to the title adapter as its models.
     */
    private val tabs = arrayListOf<TabItem>()
    /**
     * AARRGGBB hex, used until the page supplies detail_btn_color.
     */
    private var themeColor = "#FFE76735"

    private fun getNewYearPage(id: Int) {
        // The request runs in the network scope from the net library; when the response has no
        // data nothing below runs and no tabs appear.
        scopeNetLife {
            val bannerPage = Api.getBannerDetail(id)
            // The colours are taken as RRGGBBAA and rearranged into Android's AARRGGBB by moving
            // the last two characters to the front: "11223380" becomes "#80112233". Both colour
            // fields are handled the same way.
            bannerPage.await().data?.let {
                //获取背景色
                it.detail_bg_color?.let { color ->
                    binding.rootLayout.setBackgroundColor(
                        Color.parseColor("#${
                            color.substring(
                                6,
                                8
                            )
                        }${color.substring(0, 6)}")
                    )
                }
                //按钮颜色
                it.detail_btn_color?.let { color ->
                    themeColor = "#${color.substring(6, 8)}${color.substring(0, 6)}"
                }
                //头部背景
                binding.bgIv.context.imageLoader.enqueue(
                    ImageRequest.Builder(binding.bgIv.context)
                        .data(it.detail_header_pic)
                        .target(binding.bgIv)
                        .build()
                )
                bannerContent = it.content
                // Each section that is present becomes one tab carrying its own sort, name and
                // section object; selectTab dispatches on the class of that object.
                it.content?.kinds?.let {
                    tabs.add(TabItem().apply {
                        sort = it.sort
                        title = it.name
                        bean = it
                    })
                }
                it.content?.gallerys?.let {
                    tabs.add(TabItem().apply {
                        sort = it.sort
                        title = it.name
                        bean = it
                    })
                }
                it.content?.exampleDocs?.let {
                    tabs.add(TabItem().apply {
                        sort = it.sort
                        title = it.name
                        bean = it
                    })
                }
                it.content?.examplePpts?.let {
                    tabs.add(TabItem().apply {
                        sort = it.sort
                        title = it.name
                        bean = it
                    })
                }

                // Sorting is skipped for a single tab. The sort is stable, so sections with equal
                // sort values keep the order kinds, gallerys, exampleDocs, examplePpts.
                if (tabs.size > 1) {
                    tabs.sortWith(TabSortComparator())
                }
                // With only one section the tab row is hidden and that section is shown directly.
                if (tabs.size == 1) {
                    binding.titleRecyclerView.gone()
                }
                // Models are set first so the tabs exist, then the first tab is selected, which
                // also fills the content list.
                mTitleAdapter.models = tabs
                selectTab(0)
            }
        }
    }

    override fun initView() {
        // Reports the "banner_im" event with the entry source, which may be null.
        AnalyticsTracker.reportEvent("banner_im", "scene_entrance", source)
        binding.backIv.setOnClickListener { finish() }
    }


    override fun initData() {
        // With no "banner_id" extra, id 0 is requested.
        getNewYearPage(intent.getIntExtra("banner_id", 0))
    }

    /**
     * bean holds one of the four section classes, typed Any because they have no common type; sort
     * orders the tabs and title is their label.
     */
    inner class TabItem {
        var sort: Int = 0
        var title: String? = null
        var bean: Any? = null
    }

    companion object YearCollectLauncher {
        /**
         * Puts the two extras this activity reads: "banner_id" for the page request and "source"
         * for analytics and click handling.
         */
        fun startActivity(
            context: Context,
            bannerId: Int,
            source: String
        ) {
            val intent = Intent(context, YearCollectActivity::class.java)
            intent.putExtra("banner_id", bannerId)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
