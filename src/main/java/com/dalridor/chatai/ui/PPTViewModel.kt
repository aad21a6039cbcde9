/*
 * Keeps the state of a slide-deck screen: plain position and collect flags, plus LiveData for
 * screen orientation and the current deck data. Observers read these through screenOrientation and
 * mData, while setScreenOrientation and setData write the private sources.
 */
package com.dalridor.chatai.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalridor.chatai.bean.PptDetailBean

class PPTViewModel : ViewModel() {

    var position: Int = 0
    var isCollect: Boolean = false

    private val screenOrientationData = MutableLiveData<Int>()
    var screenOrientation: MutableLiveData<Int> =
        screenOrientationData

    private val pptDataLive = MutableLiveData<PptDetailBean.DataEntity>()
    var mData: MutableLiveData<PptDetailBean.DataEntity> = pptDataLive

    fun setData(data: PptDetailBean.DataEntity) {
        pptDataLive.value = data
    }

    fun setScreenOrientation(int: Int) {
        screenOrientationData.value = int
    }

}
