/*
 * Holds flags that mark whether several sections already have data. It also holds two LiveData
 * values, an admin visibility flag and an admin text, which showAdmin and showAdminTv update for
 * observers of useAdmin and showAdmin.
 */
package com.dalridor.chatai.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RecordViewModel : ViewModel() {

    var paintHasData: Boolean = false
    var hasData1: Boolean = false
    var hasData2: Boolean = false
    var hasData3: Boolean = false
    var createHasData: Boolean = false

    private val adminVisible = MutableLiveData<Boolean>()
    val useAdmin = adminVisible

    private val showAdminText = MutableLiveData<String>()
    val showAdmin = showAdminText

    fun showAdmin(flag: Boolean) {
        adminVisible.value = flag
    }

    fun showAdminTv(flag: String) {
        showAdminText.value = flag
    }

}
