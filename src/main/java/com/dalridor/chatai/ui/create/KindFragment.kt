/*
 * Lists the scenes of one Create tab group passed in the fragment's arguments and opens a scene's
 * form on tap. Before navigating, a tap marks the scene's source, stores it in the activity-scoped
 * MainViewModel and reports an analytics event. The group's type serves as both the scene's source
 * and its tracked entrance.
 */
package com.dalridor.chatai.ui.create

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import coil.load
import com.drake.brv.utils.setup
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseFragment
import com.dalridor.chatai.bean.KindBean
import com.dalridor.chatai.bean.KindItem
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.FragmentKindBinding
import com.dalridor.chatai.databinding.ItemCreateNormalBinding
import com.dalridor.chatai.ui.MainViewModel
import com.dalridor.chatai.utils.AnalyticsTracker

/** One scene group of the Create tab (arguments "data": KindBean.DataEntity, "position"): its scenes; a tap opens the scene's form. */
class KindFragment : BaseFragment<FragmentKindBinding>() {
    /**
     * This view model is scoped to the host activity, so recentlyItem set here is visible to
     * everything sharing that activity's MainViewModel.
     */
    private val viewModel: MainViewModel by activityViewModels()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentKindBinding.inflate(inflater)

    override fun initView() {}

    override fun initData() {
        // Missing arguments give a null group, and the list then gets null models.
        val data = arguments?.getSerializable("data") as KindBean.DataEntity?
        binding.kindRecyclerView.setup {
            addType<KindItem>(R.layout.item_create_normal)
            onBind {
                val item = getModel<KindItem>()
                getBinding<ItemCreateNormalBinding>().apply {
                    nameText.text = item.name
                    introText.text = item.intro
                    // hot_count gets a "k" appended with no scaling.
                    numberText.text = "${item.hot_count}k"
                    iconView.load(item.square_pic) { error(R.mipmap.image_placeholder_icon) }
                }
                itemView.setOnClickListener {
                    // This changes the listed model itself, so the item keeps this source for
                    // later taps and for the recent list.
                    item.source = data?.type
                    // Added to the recent scenes once its form is submitted (RecentKindHolder).
                    viewModel.recentlyItem = item
                    AnalyticsTracker.reportEvent("create_scene_ck", TrackBean().apply {
                        scene_id = item.id.toString(); scene_name = item.name; scene_type = item.type; scene_entrance = data?.type
                    })
                    CreateArticleActivity.startActivity(requireContext(), item, false)
                }
            }
        }.models = data?.kinds
    }
}
