/*
 * Builds the screen for starting a painting. It loads user info, then fills a style list from the
 * shared view model's draw data. Picking a style fills the template (example) and size (ratio)
 * lists below it. The fields example, style and ratio hold the current choices and drive both the
 * highlighting in the three adapters and the create request. A chosen template sends only its id;
 * otherwise the typed text is sent with the size and style.
 */
package com.dalridor.chatai.ui.paint

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseFragment
import com.dalridor.chatai.bean.DrawBean
import com.dalridor.chatai.bean.Example
import com.dalridor.chatai.bean.Ratio
import com.dalridor.chatai.bean.Style
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.FragmentCreatePaintBinding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.setOnMultiClickListener
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.AppConfig
import com.dalridor.chatai.ui.MainViewModel
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.utils.AnalyticsTracker

class PaintCreateFragment : BaseFragment<FragmentCreatePaintBinding>() {
    private val viewModel by activityViewModels<MainViewModel>()

    /**
     * Tapping the highlighted template deselects it, and tapping another selects it and copies its
     * show_prompts into the text field. example is set before setText on purpose: setText fires
     * afterTextChanged, which keeps the template only if the text equals its prompt.
     * notifyDataSetChanged rebinds every row so the highlight moves.
     */
    private val templateAdapter: BindingAdapter by lazy {
        binding.templateRecyclerView.setup {
            addType<Example>(R.layout.item_paint_template)
            onBind {
                if (itemViewType == R.layout.item_paint_template) {
                    getModel<Example>().apply {
                        if (this == example) {
                            itemView.setBackgroundResource(R.drawable.bg_checked_gradient)
                        } else {
                            itemView.setBackgroundResource(0)
                        }
                        itemView.setOnClickListener {
                            if (example == this) {
                                example = null
                            } else {
                                example = this
                                binding.contentTv.setText(show_prompts)
                            }
                            templateAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }
    /**
     * Unlike templates, tapping a size never deselects it, so once a list is shown one size stays
     * chosen. Rows are matched to ratio by equality.
     */
    private val sizeAdapter: BindingAdapter by lazy {
        binding.sizeRecyclerView.setup {
            addType<Ratio>(R.layout.item_paint_size)
            onBind {
                if (itemViewType == R.layout.item_paint_size) {
                    getModel<Ratio>().apply {
                        if (this == this@PaintCreateFragment.ratio) {
                            itemView.setBackgroundResource(R.drawable.bg_checked_gradient_48)
                        } else {
                            itemView.setBackgroundResource(0)
                        }
                        itemView.setOnClickListener {
                            this@PaintCreateFragment.ratio = this
                            sizeAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }
    /**
     * Selecting a style clears the template and, after a 30 ms post, reloads the template and size
     * lists from the tapped style's own exampleList and ratioList. setRatios preselects the first
     * size.
     */
    private val styleAdapter: BindingAdapter by lazy {
        binding.styleRecyclerView.setup {
            addType<Style>(R.layout.item_paint_style)
            onBind {
                if (itemViewType == R.layout.item_paint_style) {
                    getModel<Style>().apply {
                        itemView.isSelected = style == this
                        itemView.setOnClickListener {
                            style = this
                            example = null
                            postDelayed({
                                setExamples(exampleList)
                                setRatios(ratioList)
                            }, 30)
                            styleAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * A null value means nothing is chosen. A non-null example takes precedence over style and
     * ratio when creating.
     */
    private var example: Example? = null
    private var style: Style? = null
    private var ratio: Ratio? = null

    /**
     * Every argument is optional, so callers pass either just exampleId or the content, size and
     * style set. The request runs inside scopeNetLife with this fragment handed to it.
     */
    private fun createPaint(
        exampleId: Int? = null,
        content: String? = null,
        height: Int? = null,
        width: Int? = null,
        ratio: String? = null,
        styleId: Int? = null
    ) {
        scopeNetLife {
            createPaintRequest(
                exampleId, content, height, width, ratio, styleId, this@PaintCreateFragment
            )
        }
    }

    /**
     * The finally block gets a non-null throwable on failure, which switches the state layout to
     * its error view. A null throwable shows the content. This is called from initData and from
     * the error view's reload button.
     */
    private fun getData() {
        binding.stateLayout.showLoading()
        scopeNetLife {
            UserCenter.updateUserInfoV2(
                getDataCallback(this@PaintCreateFragment)
            )
        }.finally {
            if (it != null) {
                binding.stateLayout.showError()
            } else {
                binding.stateLayout.showContent()
            }
        }
    }


    /**
     * A missing user or one with had_vip sees the label with the AppConfig.draw_score cost. Any
     * other user sees the plain label.
     */
    private fun updateCreateButton() {
        val currentUser = UserCenter.getUser()
        if (currentUser == null || currentUser.had_vip) {
            binding.createTv.text = "开始绘图(消耗${AppConfig.draw_score}积分)"
        } else {
            binding.createTv.text = "开始绘图"
        }
    }


    override fun initData() {
        getData()
        val lifecycleOwner = viewLifecycleOwner
        // A keyboardType of -1 shows the bottom layout, and any other value hides it.
        viewModel.keyboardType.observe(lifecycleOwner) {
            if (it == -1) {
                binding.bottomLayout.visible()
            } else {
                binding.bottomLayout.gone()
            }
        }
        viewModel.drawData.observe(lifecycleOwner) {
            it.data?.apply {
                // The first style is preselected, and its templates and sizes are filled 30 ms
                // later. With null or empty styles nothing is preselected, and style keeps its
                // previous value.
                styles?.getOrNull(0)?.let { style ->
                    this@PaintCreateFragment.style = style
                    postDelayed({
                        setExamples(style.exampleList)
                        setRatios(style.ratioList)
                    }, 30)
                }
                styleAdapter.models = styles

                // Eight or more styles are laid out in two horizontal rows
                val layoutManager = if ((styles?.size ?: 0) >= 8) {
                    // With 9 styles, for example, the two-row grid has 5 columns, and the last
                    // column holds one item.
                    val layoutManager = GridLayoutManager(requireContext(), 2)
                    layoutManager.orientation = RecyclerView.HORIZONTAL
                    layoutManager
                } else {
                    val layoutManager = LinearLayoutManager(requireContext())
                    layoutManager.orientation = RecyclerView.HORIZONTAL
                    layoutManager
                }
                binding.styleRecyclerView.layoutManager = layoutManager
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCreatePaintBinding {
        return FragmentCreatePaintBinding.inflate(inflater)
    }

    override fun initView() {
        // The observer refreshes the cost label on each resume, and UserCenter changes refresh it
        // while the view exists.
        lifecycle.addObserver(PaintCreateLifecycleObserver())
        UserCenter.observe(viewLifecycleOwner) {
            updateCreateButton()
        }
        binding.clearTv.setOnClickListener {
            clearInput()
            clearExample()
        }
        binding.contentTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs on every edit, including the setText calls from template taps and clearInput.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    binding.clearTv.gone()
                    binding.numberTv.setTextColor(Color.parseColor("#59FFFFFF"))
                } else {
                    binding.clearTv.visible()
                    binding.numberTv.setTextColor(Color.parseColor("#8070EEB6"))
                }
                // The argument means disabled, so blank text turns the button off.
                setCreateButtonEnabled(s.isNullOrBlank())
                // Text that no longer matches the chosen template's prompt drops the template
                if ("$s" != example?.show_prompts) {
                    clearExample()
                }
                // The counter shows the raw character count, or 0 when the text is null.
                binding.numberTv.text = "${s?.length ?: 0}"
            }
        })

        binding.changeTv.setOnClickListener {
            selectNextStyle()
        }
        // When a template is chosen only its id is sent, and the text, size and style are ignored.
        // Otherwise the text must be non-empty and both ratio and style set, or a toast is shown
        // and nothing is sent.
        binding.createView.setOnMultiClickListener {
            example?.let {
                createPaint(it.id)
            } ?: kotlin.run {
                if (binding.contentTv.text.toString().isEmpty()) {
                    showNormalToast("请输入描述词")
                    return@setOnMultiClickListener
                }
                if (ratio == null || style == null) {
                    showNormalToast("参数不正确")
                    return@setOnMultiClickListener
                }

                // The event is reported before the request is launched, so it records attempts
                // whatever the request's outcome.
                AnalyticsTracker.reportEvent(
                    "picwen_ck",
                    TrackBean().apply {
                        pictemplate = example?.name
                        models = style?.name
                        size = ratio?.ratio
                    }
                )
                createPaint(
                    content = binding.contentTv.text.toString(),
                    height = ratio?.height,
                    width = ratio?.width,
                    ratio = ratio?.ratio,
                    styleId = style?.id
                )
            }
        }
        // Starts disabled, matching the empty text field before any edit fires the watcher.
        setCreateButtonEnabled(true)
        // Wires the reload button each time the error view is shown, so a retry reruns getData
        // with its loading state.
        binding.stateLayout.onError {
            val reloadTv = findViewById<TextView>(R.id.reloadTv)
            reloadTv.setOnClickListener {
                getData()
            }
        }
    }

    // Refreshes the cost label whenever the screen comes back
    private inner class PaintCreateLifecycleObserver : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) = updateCreateButton()
    }

    /**
     * true gives a transparent shadow, a muted background and a disabled view. false restores the
     * blue shadow and background and enables it.
     */
    private fun setCreateButtonEnabled(isDisabled: Boolean) {
        if (isDisabled) {
            binding.createView.setShadowColor(Color.TRANSPARENT)
            binding.createView.setLayoutBackground(Color.parseColor("#8061C67F"))
            binding.createView.isEnabled = false
        } else {
            binding.createView.setShadowColor(Color.parseColor("#2F71EC"))
            binding.createView.setLayoutBackground(Color.parseColor("#2F71EC"))
            binding.createView.isEnabled = true
        }
    }

    private fun clearInput() {
        binding.contentTv.setText("")
    }

    /**
     * Cycles through styles and wraps to the start. With 3 styles and the current one at index 2,
     * nextIndex is 0. A style not in the list (-1) also gives 0. Reassigning the same list to
     * models rebinds the rows so the selection highlight moves.
     */
    private fun selectNextStyle() {
        val list = styleAdapter.models ?: return
        val index = list.indexOf(style)
        val nextIndex = if (index == -1 || index == list.size - 1) 0 else index + 1
        (list.getOrNull(nextIndex) as Style?)?.let {
            style = it
            setExamples(it.exampleList)
            setRatios(it.ratioList)
            example = null
        }
        styleAdapter.models = list
        binding.styleRecyclerView.scrollToPosition(nextIndex)
    }

    private fun setRatios(sizes: List<Ratio>?) {
        // The first size becomes the choice. A null or empty list leaves ratio null, which blocks
        // the text-based create.
        ratio = sizes?.getOrNull(0)
        sizeAdapter.models = sizes
    }

    private fun setExamples(examples: List<Example>?) {
        // An empty list hides the template section but leaves the old models in the adapter.
        // example is not reset here, so callers clear it themselves.
        if (examples.isNullOrEmpty()) {
            binding.templateRecyclerView.gone()
            binding.templateTitleView.gone()
            return
        }
        binding.templateRecyclerView.visible()
        binding.templateTitleView.visible()
        templateAdapter.models = examples
        // Returns to the first template, since a new style's list may be shorter than the old
        // scroll position.
        binding.templateRecyclerView.scrollToPosition(0)
    }

    /**
     * Only drops the selection and rebinds the rows to remove the highlight. The text in the field
     * is left unchanged.
     */
    private fun clearExample() {
        example = null
        templateAdapter.notifyDataSetChanged()
    }
}
