/*
 * Shows three tabs, one ChooseFileFragment per title, in a ViewPager driven by a MagicIndicator
 * tab bar, then obtains storage access and recursively scans the public Downloads directory,
 * passing every file found to FileViewModel.getFileData. On Android 11 and later without all-files
 * access, initView opens the system settings screen and stops there. It leaves
 * awaitingAllFilesAccess set so that onResume runs the scan once access has been granted.
 * Otherwise the scan runs from the invokeWithPermission grant callback.
 */
package com.dalridor.chatai.ui.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.databinding.ActivityChooseFileBinding
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.ui.FileViewModel
import com.dalridor.chatai.view.PaintPagerTitleView

import java.io.File

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class ChooseFileActivity : BaseActivity<ActivityChooseFileBinding>(ActivityChooseFileBinding::inflate) {

    /**
     * Filled in initView in the same order as tabTitles, so a page index matches its tab title.
     */
    private val fragments = ArrayList<Fragment>()
    private val tabTitles = arrayListOf("WORD文件","PDF文件","PPT文件")
    private val viewModel by viewModels<FileViewModel>()
    /**
     * Set only when initView sent the user to the all-files settings screen, and cleared once
     * onResume has started the scan.
     */
    private var awaitingAllFilesAccess = false

    override fun initView() {
        tabTitles.forEach {
            fragments.add(ChooseFileFragment.newInstance(it))
        }
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager){
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            // Left empty without calling super, so the adapter never detaches a fragment when its
            // page leaves the pager's range.
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            }
        }
        val navigator = CommonNavigator(this)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                LinePagerIndicator(context).apply {
                    // MODE_EXACTLY draws the line at the fixed 16dp lineWidth rather than the
                    // title's width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = UiUtils.dp2pxFloat(4f)
                    lineWidth = UiUtils.dp2pxFloat(16f)
                    roundRadius = UiUtils.dp2pxFloat(2f)
                    setColors(Color.parseColor("#FF70EEB6"))
                    return this
                }
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val view = PaintPagerTitleView(this@ChooseFileActivity)
                view.setText(tabTitles[index])
                // A tab tap switches the pager, and the page listener below then moves the
                // indicator.
                view.setOnClickListener {
                    binding.viewPager.currentItem = index
                }
                return view
            }
        }
        // Adjust mode splits the bar's width evenly among the three titles instead of letting the
        // bar scroll.
        navigator.isAdjustMode = true
        binding.tabLayout.navigator = navigator
        // Forwards each pager event to the tab bar so its indicator follows swipes.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.tabLayout.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.tabLayout.onPageScrollStateChanged(state)
            }
        })
        //预加载
        binding.viewPager.offscreenPageLimit  =tabTitles.size

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Without all-files access, the runtime permission request below is skipped and the
            // user is sent to settings, so no scan runs until onResume sees the access granted.
            if (!Environment.isExternalStorageManager()) {
                awaitingAllFilesAccess = true
                startActivity(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
                return
            }
        }

        // From API 33 onward only READ_MEDIA_IMAGES is requested, and below that the read and
        // write external storage pair is requested.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        invokeWithPermission(permissions, null, {
            // 有权限的情况下执行的代码
            loadDownloadFiles()
        }, {
            // 没有权限的情况下执行的代码
            onPermissionDenied()
        })
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // Once all-files access is granted in settings, run the file scan skipped by initView.
        if (awaitingAllFilesAccess && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            Environment.isExternalStorageManager()
        ) {
            // Cleared first, so that later resumes do not rescan the directory.
            awaitingAllFilesAccess = false
            loadDownloadFiles()
        }
    }

    /**
     * The directory is walked in full on each call, and the whole list goes to the view model in
     * one call.
     */
    private fun loadDownloadFiles() {
        val downloadDirectory =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val targetFiles = ArrayList<File>()
        collectFiles(downloadDirectory, targetFiles)
        viewModel.getFileData(targetFiles)

    }

    // 递归收集目录下的所有文件
    private fun collectFiles(directory: File, targetFiles: ArrayList<File>): List<File> {
        // listFiles gives null for a path that is not a readable directory, so that path adds
        // nothing.
        val files = directory.listFiles()
        if (files != null) {
            // Files are appended in listing order and subdirectories are walked depth-first, so
            // a.pdf and docs/b.doc under Downloads both end up in targetFiles.
            for (file in files) {
                if (file.isFile) {
                    targetFiles.add(file)
                } else if (file.isDirectory) {
                    collectFiles(file, targetFiles)
                }
            }
        }
        return targetFiles
    }

    private fun onPermissionDenied() {

    }

    companion object LAUNCHER {
        /**
         * Opens this screen from any caller with a plain explicit intent carrying no extras.
         */
        fun startActivity(context: Context) {
            Intent(context, ChooseFileActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }
}
