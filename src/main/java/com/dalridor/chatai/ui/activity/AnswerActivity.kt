/*
 * Runs a paged questionnaire whose pages are built from the step list the view model loads. When
 * answerData arrives, a start page is added, then one fragment for each step whose type is
 * recognised. After that, the view model's showNumb drives navigation: a value below zero closes
 * the screen, a value past the last page submits, and any other value selects that page. A
 * non-null firstLunchTab hands off to AnswerEndActivity and closes this screen.
 */
package com.dalridor.chatai.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.databinding.ActivityAnswerBinding
import com.dalridor.chatai.ui.AnswerViewModel
import com.dalridor.chatai.ui.activity.answerfragment.AnswerInterestFragment
import com.dalridor.chatai.ui.activity.answerfragment.AnswerQuestionFragment
import com.dalridor.chatai.ui.activity.answerfragment.AnswerSelectFragment
import com.dalridor.chatai.ui.activity.answerfragment.AnswerStartFragment

class AnswerActivity : BaseActivity<ActivityAnswerBinding>(ActivityAnswerBinding::inflate) {
    companion object Launcher {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, AnswerActivity::class.java))
        }
    }

    private val viewModel by viewModels<AnswerViewModel>()
    /**
     * Holds the pages that the adapter serves. Once data has arrived, index 0 is the start page
     * and the step pages follow in step order.
     */
    val fragments = ArrayList<Fragment>()

    private val kindAdapter by lazy {
        object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int) = fragments[position]

            override fun getCount() = fragments.size
            /**
             * Leaving this empty means a page's fragment is never removed when it scrolls off
             * screen.
             */
            override fun destroyItem(container: View, position: Int, obj: Any) {
                // Pages are kept alive and never destroyed.
            }
        }
    }

    override fun initData() {
        viewModel.getData()
        viewModel.answerData.observe(this@AnswerActivity) {
            fragments.add(AnswerStartFragment())
            // Each step fragment is given fragments.size - 1 before it is added, which is its page
            // position minus the start page. The first recognised step gets 0 and the second gets
            // 1. A step of any other type adds nothing and takes no index.
            it.data?.steps?.forEach { item ->
                when (item.type) {
                    "interests" -> fragments.add(
                        AnswerInterestFragment.newInstance(
                            fragments.size - 1
                        )
                    )

                    "select" -> fragments.add(
                        AnswerSelectFragment.newInstance(
                            fragments.size - 1
                        )
                    )

                    "textarea" -> fragments.add(
                        AnswerQuestionFragment.newInstance(
                            fragments.size - 1
                        )
                    )
                }
            }
            // The adapter is lazy and is attached in initView, so the pager shows the step pages
            // only after this refresh.
            kindAdapter.notifyDataSetChanged()
        }
        // Values are page positions. With a start page and three steps (size 4), -1 finishes, 0 to
        // 3 select a page, and 4 calls submitRole.
        viewModel.showNumb.observe(this@AnswerActivity) {
            if (it < 0) {
                finish()
            } else if (it >= fragments.size) {
                viewModel.submitRole()
            } else {
                binding.viewPager.currentItem = it
            }
        }
        // Only a non-null tab moves on, and the tab string is forwarded so the end screen can pass
        // it along.
        viewModel.firstLunchTab.observe(this@AnswerActivity) {
            it?.run {
                AnswerEndActivity.startActivity(this@AnswerActivity, it)
                finish()
            }
        }
    }

    override fun initView() {
        // Marks the guide as seen as soon as this screen opens, before any step is answered.
        PrefsStore.isFirstGide = true
        binding.viewPager.adapter = kindAdapter
        binding.viewPager.offscreenPageLimit = 1
        // These callbacks do nothing, because page changes come from showNumb rather than from
        // this listener.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {

            }
        })
    }

    override fun onBackPressed() {
        // Back navigation is disabled during the questionnaire.
    }
}
