/*
 * Builds the Me tab from three sources. The signed-in user from UserCenter redraws the card and
 * membership rows. The update reply on the activity-shared MainViewModel shows or hides the update
 * row. onResume refreshes the unread dot each time the tab comes back. Clicks only open other
 * screens or dialogs, each tagged with the 我的 entrance where the target takes one.
 */
package com.dalridor.chatai.ui.mine

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import coil.load
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseFragment
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.FragmentMeBinding
import com.dalridor.chatai.extension.UiUtils.setOnClickListener
import com.dalridor.chatai.ui.activity.LoginActivity
import com.dalridor.chatai.ui.MainViewModel
import com.dalridor.chatai.ui.activity.VipActivity
import com.dalridor.chatai.ui.dialog.UpdateDialog
import com.dalridor.chatai.ui.dialog.HelpDialog
import com.dalridor.chatai.user.User
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.utils.formatTime
import com.dalridor.gg.chatai.wxapi.WxCustomerService.openServiceChat

// MainActivity's Me tab: the user's card and VIP state, the records, settings and help it leads to
class MeFragment : BaseFragment<FragmentMeBinding>() {
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentMeBinding.inflate(inflater)
    /**
     * Shared with the host activity and its other fragments, so an update reply loaded there is
     * seen here.
     */
    private val viewModel by activityViewModels<MainViewModel>()

    override fun initView() {
        binding.settingView.setOnClickListener { startActivity(Intent(requireContext(), SettingActivity::class.java)) }
        binding.loginView.setOnClickListener { LoginActivity.startActivity(requireContext()) }
        binding.createView.setOnClickListener { CreateRecordActivity.startActivity(requireContext()) }
        binding.pptView.setOnClickListener { PPTRecordActivity.startActivity(requireContext()) }
        binding.customerView.setOnClickListener { openServiceChat(requireContext(), "我的") }
        binding.helpLayout.setOnClickListener { HelpDialog(requireContext(), "我的").show() }
        // Both the buy button and the VIP row open the same purchase page.
        setOnClickListener(arrayOf(binding.buyBtn, binding.vipLayout)) {
            VipActivity.startVip(requireContext(), TrackBean().apply { buy_entrance = "我的" })
        }
        // Tied to the view's lifecycle: it first delivers the current user, then each change, and
        // stops when the view is destroyed.
        UserCenter.observe(viewLifecycleOwner) { showUser(it) }
        // A newer release that the start let pass (not forced) waits here
        viewModel.updateLiveData.observe(viewLifecycleOwner) { update ->
            val bean = update?.data?.takeIf { it.version_code > 35 }
            // No reply, no data, or a version_code of 35 or less hides the row, and its click then
            // does nothing.
            binding.updateLayout.isVisible = bean != null
            // The listener is set again on each reply, so the dialog always gets the latest data.
            binding.updateLayout.setOnClickListener { bean?.let { UpdateDialog(requireContext(), it).show() } }
        }
    }

    override fun initData() {}

    override fun onResume() {
        super.onResume()
        // The red dot on the records row while a painting is unread
        binding.unReadTv.isVisible = UserCenter.getReadEntity()?.data?.unRead == true
        // The second dot is always hidden here.
        binding.unReadTv1.isVisible = false
    }

    private fun showUser(user: User?) = binding.apply {
        // A null user and a visitor account are both shown as guests.
        val guest = user == null || user.isVistor
        // With no avatar, the empty address fails and the default head icon shows.
        headView.load(user?.avatar ?: "") { error(R.mipmap.head_default_icon) }
        // Guests get the guest label; others get their name, falling back to phone_name.
        nameTv.text = if (guest) "游客" else user?.name ?: user?.phone_name
        // With no user, the text is ID: with nothing after it.
        numberTv.text = "ID:${user?.id ?: ""}"
        loginView.isVisible = guest
        // Membership is read from UserCenter's stored user, not from the user passed in; setUser
        // stores it before notifying, so both agree.
        val vip = UserCenter.isVip()
        vipTypeLayout.isVisible = vip
        vipHintLayout.isVisible = !vip
        vipNameTv.text = when {
            UserCenter.isLifeVip() -> "终身会员"
            // A member with no expiry date shows no date before 到期.
            vip -> "会员 ${user?.vip_expire?.formatTime("yyyy-MM-dd") ?: ""}到期"
            else -> "未开通会员"
        }
        // Only lifetime members lose the buy button; others see the renew wording when they are
        // members and the open wording otherwise.
        buyBtn.isVisible = !UserCenter.isLifeVip()
        buyTv.text = if (vip) "立即续费" else "立即开通"
    }
}
