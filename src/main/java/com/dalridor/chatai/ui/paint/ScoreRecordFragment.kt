/*
 * Shows a read-only list of score records for one record type, newest first, fetched in a single
 * request when the fragment initialises its data. The type lives in the fragment arguments and is
 * read again on each access. The list adapter is built lazily on first use, after the view binding
 * exists. With no records, the page shows its empty state, whose button posts a page-index event.
 */
package com.dalridor.chatai.ui.paint

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.lihang.ShadowLayout
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseFragment
import com.dalridor.chatai.bean.ScoreRecordBean.DataEntity
import com.dalridor.chatai.databinding.FragmentScoreRecordBinding
import com.dalridor.chatai.databinding.ItemScoreRecordBinding
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.utils.formatTime
import app.event.PageIndex
import org.greenrobot.eventbus.EventBus

class ScoreRecordFragment() : BaseFragment<FragmentScoreRecordBinding>() {

    // Kept in the arguments, so a fragment the system restores has it too.
    constructor(type: Int) : this() {
        arguments = bundleOf("type" to type)
    }

    /**
     * requireArguments throws if the no-argument constructor was used and no arguments were set.
     */
    val type: Int get() = requireArguments().getInt("type")

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentScoreRecordBinding = FragmentScoreRecordBinding.inflate(inflater)


    override fun initView() {
        // Registered up front so the button in the empty view is wired whenever showEmpty runs
        // later.
        binding.page.onEmpty { emptyView, footView ->
            emptyView.findViewById<ShadowLayout>(R.id.createView).setOnClickListener {
                EventBus.getDefault().post(PageIndex(2))
            }
        }
        // Refresh and load-more are off because loadRecords fetches the whole list at once.
        binding.page.setEnableRefresh(false)
        binding.page.setEnableLoadMore(false)
    }

    override fun initData() {
        loadRecords()
    }

    private fun loadRecords() {
        // The request is tied to the fragment lifecycle and is cancelled when that ends.
        scopeNetLife {
            val bean = Api.getUserScoreDataList(type).await()
            if (!bean.data.isNullOrEmpty()) {
                // sortedWith returns a new list, ordered by UpdateTimeComparator.
                val sortedWith = bean.data?.sortedWith(UpdateTimeComparator())
                if (sortedWith != null) {
                    adapter.setModels(sortedWith)
                }
            } else {
                binding.page.showEmpty()
            }
        }
    }

    private val adapter by lazy {
        binding.myCreateRecyclerView.setup {
            addType<DataEntity>(R.layout.item_score_record)
            onBind {
                val itemBinding = _data as? DataEntity ?: return@onBind
                // Each view holder creates its binding once and caches it, so recycled rows reuse
                // it.
                val bind = viewBinding as ItemScoreRecordBinding?
                    ?: ItemScoreRecordBinding.bind(this.itemView).also {
                        this.viewBinding = it
                    }

                bind.titleTv.text = itemBinding.title
                // A null score counts as 0 here. Only positive scores get a plus sign, so 5 shows
                // as +5 while -3 shows as -3.
                if ((itemBinding.score ?: 0) > 0) {
                    bind.scoreTv.text = "+" + itemBinding.score + " 积分"
                } else {
                    bind.scoreTv.text = "" + itemBinding.score + " 积分"
                }
                bind.timeTv.text = itemBinding.update_time?.formatTime("MM/dd HH:mm:ss")
            }
        }
    }

}
