/*
 * Shows the author avatar, author name, detail picture and title of one item passed in through the
 * intent, and wires back and report buttons. The companion starter and initData share the "bean"
 * extra key, so both must change together.
 */
package com.dalridor.chatai.ui.home

import android.content.Context
import android.content.Intent
import coil.load
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.bean.PptChooseBean
import com.dalridor.chatai.databinding.ActivityCreatePptChooseDetailBinding
import com.dalridor.chatai.ui.paint.PaintReportActivity

class CreatePptChooseDetailActivity : BaseActivity<ActivityCreatePptChooseDetailBinding>(ActivityCreatePptChooseDetailBinding::inflate) {

    companion object {
        /**
         * A null item is still put in the extra, and the screen then opens with its views
         * unfilled.
         */
        fun startActivity(context: Context, item: PptChooseBean.Item?) {
            val intent = Intent(context, CreatePptChooseDetailActivity::class.java)
            intent.putExtra("bean", item)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        // The nullable cast yields null when the extra is absent, so the binding below is skipped.
        val mPptData = intent.getSerializableExtra("bean") as PptChooseBean.Item?
        mPptData?.let {
            binding.headIv.load(it.author_header)
            binding.nameTv.setText(it.author_name)
            binding.detailIv.load(it.detail_pic)
            binding.titleTv.setText(it.title)
        }
    }


    override fun initView() {
        binding.reportIv.setOnClickListener {
            PaintReportActivity.startActivity(this@CreatePptChooseDetailActivity,2)
        }
        // Closing this activity returns to whichever screen started it.
        binding.backIv.setOnClickListener { finish() }
    }
}
