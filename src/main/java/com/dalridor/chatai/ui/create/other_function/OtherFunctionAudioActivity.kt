/*
 * Hosts two audio transcription pages in a swipeable pager with a tab strip, and runs the flow for
 * picking an audio file. Permission requests lead to a tool check in the view model. On success
 * the file picker opens, and the chosen file goes to a settings dialog that starts the result
 * screen. An edit toggle in the header is mirrored into whichever page is current. currentPosition
 * and editing are shared between the pager listener, the tab clicks and changeStatus, and the
 * pages are cast by index as in that list.
 */
package com.dalridor.chatai.ui.create.other_function

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.bean.VoiceToTextBean
import com.dalridor.chatai.databinding.ActivityOtherFunctionAudioBinding
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.ui.OtherFunctionViewModel
import com.dalridor.chatai.ui.create.showOpenVipDialog
import com.dalridor.chatai.ui.dialog.AudioSettingDialog
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.AudioFileContent
import com.dalridor.chatai.view.AudioPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class OtherFunctionAudioActivity : BaseActivity<ActivityOtherFunctionAudioBinding>(ActivityOtherFunctionAudioBinding::inflate) {
    /**
     * Index 0 must hold an AudioTranscriptionFragment and index 1 an AudioTranscriptionFragment1,
     * because the page listener and changeStatus cast by position.
     */
    private val fragments = arrayListOf<Fragment>()
    private val titles = arrayListOf("录音转写", "录音速记")
    /**
     * Last page handled by onPageSelected. changeStatus uses it to pick which page receives the
     * edit state.
     */
    private var currentPosition = 0
    private var editing = false
    private val viewModel by viewModels<OtherFunctionViewModel>()
    private var settingDialog: AudioSettingDialog?=null
    /**
     * The picker result can be null when nothing is chosen, and onFileSelected drops that case.
     */
    private val fileLauncher = registerForActivityResult(AudioFileContent()) {
        onFileSelected(it)
    }

    companion object {
        /**
         * Passing isRecord as true makes initView switch to the second page after a short delay.
         */
        fun startActivity(context: Context, source: String, isRecord: Boolean? = false) {
            context.startActivity(Intent(context, OtherFunctionAudioActivity::class.java).apply {
                putExtra("source", source)
                putExtra("isRecord", isRecord)
            })
        }
    }

    override fun initData() {
        // A response code of 488 opens the VIP dialog and skips the picker entirely. Only a
        // successful response launches the picker, accepting any MIME type.
        viewModel.useTool.observe(this) {
            if (it.code == 488) {
                val trackBean = TrackBean()
                trackBean.buy_entrance = "工具付费"
                showOpenVipDialog(this, trackBean)
                return@observe
            }
            if (it.isSuccess) {
                fileLauncher.launch("*/*")
            }
        }
        // The view model can ask for the permission flow, which ends in another tool check through
        // loadTool.
        viewModel.requestPermissions.observe(this) {
            requestAudioPermission()
        }

    }

    override fun initView() {
        val source = intent.getStringExtra("source") ?: ""
        val isRecord = intent.getBooleanExtra("isRecord", false)
        fragments.clear()
        // Fragments already held by the fragment manager, such as after recreation, are reused so
        // the pager does not end up with duplicate instances of a page.
        fragments.add(supportFragmentManager.fragments.firstOrNull { it.javaClass == AudioTranscriptionFragment::class.java }
            ?: AudioTranscriptionFragment.newInstance(0, source))
        fragments.add(supportFragmentManager.fragments.firstOrNull { it.javaClass == AudioTranscriptionFragment1::class.java }
            ?: AudioTranscriptionFragment1.newInstance(1, source))
        binding.backIv.setOnClickListener {
            finish()
        }
        binding.editView.setOnClickListener {
            AnalyticsTracker.reportEvent("lyzz_detailslist_ck")
            changeStatus(1)
        }
        binding.finishTv.setOnClickListener {
            changeStatus(2)
        }
        binding.viewPager.adapter =
            object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getCount(): Int = fragments.size
                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }

                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                    // Pages are kept alive; nothing is destroyed here.
                }
            }
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = AudioPagerTitleView(
                    this@OtherFunctionAudioActivity
                )
                colorTransitionPagerTitleView.setText(titles[index])
                // Leaving edit mode before setCurrentItem means changeStatus still sees the old
                // currentPosition, so it is the page being left that has editing turned off.
                colorTransitionPagerTitleView.setOnClickListener {
                    if (binding.viewPager.currentItem != index) {
                        changeStatus(2)
                    }
                    binding.viewPager.setCurrentItem(index)
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = UiUtils.dp2pxFloat(4f)
                    lineWidth = UiUtils.dp2pxFloat(16f)
                    roundRadius = UiUtils.dp2pxFloat(2f)
                    setColors(Color.parseColor("#2F71EC"))
                }
            }
        }
        commonNavigator.isAdjustMode = true
        binding.tabLayout.navigator = commonNavigator
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                binding.tabLayout.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                binding.tabLayout.onPageScrolled(
                    position, positionOffset, positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                // Reselecting the same page does nothing, so the first page at index 0 never gets
                // showEdit called at startup.
                if (position == currentPosition) {
                    return
                }
                // By the time this runs, currentItem already equals position, which differs from
                // currentPosition here, so this effectively checks only editing.
                if (binding.viewPager.currentItem != currentPosition && editing) {
                    changeStatus(2)
                }
                currentPosition = position
                binding.tabLayout.onPageSelected(position)
                if (position == 0) {
                    (fragments[position] as AudioTranscriptionFragment).showEdit()
                } else {
                    (fragments[position] as AudioTranscriptionFragment1).showEdit()
                }
            }
        })

        if (isRecord) {
            // The switch is posted on the pager and runs 100 ms after initView returns.
            binding.viewPager.postDelayed({
                switchToRecordPage()
            }, 100)
        }
    }

    private fun showAudioSettingDialog(uri: Uri?) {
        // One dialog is kept while it is showing; the dismiss listener clears it so the next call
        // builds a fresh one.
        if (settingDialog == null){
            settingDialog = AudioSettingDialog(this)
            settingDialog?.selectFileAction = {
                requestAudioPermission()
            }
            // The lambda's own uri parameter shadows the method argument, so the bean carries the
            // file the dialog reports.
            settingDialog?.submitAction = {type, language, uri ->
                val bean = VoiceToTextBean()
                bean.uri = uri.toString()
                bean.type = type
                bean.language = language
                bean.intoType = 1
                Log.e("beanId--->"," 2-->   $bean ")

                AudioTranscriptionResultActivity.startActivity(this,bean)
            }
            settingDialog?.setOnDismissListener { di ->
                settingDialog=null
            }
        }
        // A null uri leaves any file already set on the open dialog in place.
        uri?.let { settingDialog?.setFile(it) }
        settingDialog?.show()
    }

    private fun requestAudioPermission() {
        // From API 33 (TIRAMISU) the single media-audio permission is requested; older versions
        // request both storage permissions. Denial runs the empty callback, so nothing happens.
        val permissions = if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
            arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        invokeWithPermission(
            permissions,
            null,
            {
                loadTool()
            }, {

            }
        )

    }

    private fun loadTool() {
        viewModel.getTool()
    }


    private fun onFileSelected(uri: Uri?) {
        // A cancelled pick gives null, and no dialog is shown.
        if (uri!=null){
            showAudioSettingDialog(uri)
        }
    }

    /**
     * Status 1 enters edit mode; any other value leaves it. Only the page at currentPosition is
     * told, and positions other than 0 or 1 update the header alone.
     */
    fun changeStatus(status: Int) {
        editing = status == 1
        if (status == 1) {
            binding.editView.gone()
            binding.finishTv.visible()
        } else {
            binding.editView.visible()
            binding.finishTv.gone()
        }
        when (currentPosition) {
            0 -> {
                (fragments[currentPosition] as AudioTranscriptionFragment)
                    .changeEdit(status == 1)
            }

            1 -> {
                (fragments[currentPosition] as AudioTranscriptionFragment1)
                    .changeEdit(status == 1)
            }
        }
    }

    /**
     * Changes only whether the edit button is visible. The editing flag and the pages are left
     * untouched.
     */
    fun showEdit(show: Boolean) {
        if (show) {
            binding.editView.visible()
        } else {
            binding.editView.gone()
        }
    }

    private fun switchToRecordPage() {
        binding.viewPager.setCurrentItem(1)
    }

    /**
     * Reads the pager directly, which can be ahead of currentPosition while onPageSelected is
     * still running.
     */
    fun getCurrentItem(): Int {
        return binding.viewPager.currentItem
    }
}
