/*
 * Hosts a screen launched through startActivity, which passes a scene entity and a tracking bean
 * as intent extras. initData reads the entity and the isIntoRecord flag, and initView reads the
 * tracking bean. initView also closes the screen when the back icon is tapped, and passes keyboard
 * height changes to changeDialog when one exists.
 */
package com.dalridor.chatai.ui.create

import android.content.Context
import android.content.Intent
import android.view.View
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.bean.KindDetailBean
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.ActivityCreatePptBinding
import com.dalridor.chatai.ui.dialog.PPTChangeDialog
import com.dalridor.chatai.view.KeyboardHeightProvider

class CreatePptActivity : BaseActivity<ActivityCreatePptBinding>(
    {
        ActivityCreatePptBinding.inflate(
            it
        )
    }) {
    private var changeDialog: PPTChangeDialog? = null
    private var intoRecord: Boolean = false

    companion object {
        /**
         * The entity must be non-null, because initData casts the bean extra to a non-null type,
         * and that cast throws when the extra is missing.
         */
        fun startActivity(context: Context, entity: KindDetailBean.DataEntity?, trackBean: TrackBean) {
            val intent = Intent(context, CreatePptActivity::class.java)
            intent.putExtra("bean",entity)
            intent.putExtra("trackBean",trackBean)
            context.startActivity(intent)
        }
    }

    private lateinit var trackBean: TrackBean
    private lateinit var dataEntity: KindDetailBean.DataEntity

    override fun initData() {
        dataEntity = intent.getSerializableExtra("bean") as KindDetailBean.DataEntity
        // startActivity does not put isIntoRecord, so any launch through it leaves this false.
        intoRecord = intent.getBooleanExtra("isIntoRecord",false)
    }

    override fun initView() {
        trackBean = intent.getSerializableExtra("trackBean") as TrackBean
        binding.backIv.setOnClickListener(::onCloseClick)
        // Keep the dialog height in step with the keyboard
        KeyboardHeightProvider.assistActivity(this){
             changeDialog?.changeHeight(it)
        }
    }

    private fun onCloseClick(view : View){
        finish()
    }
}
