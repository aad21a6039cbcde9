/*
 * Holds two LiveData streams for one screen: a permission-request trigger that
 * requestPermissions() sets to true, and the result of a tool lookup that getTool() loads in the
 * background.
 */
package com.dalridor.chatai.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import com.dalridor.chatai.bean.ToolBean1
import com.dalridor.chatai.http.Api

class OtherFunctionViewModel : ViewModel() {

    private val requestPermissionsTrigger = MutableLiveData<Boolean>()

    val requestPermissions: MutableLiveData<Boolean> get() = requestPermissionsTrigger

    private val toolResult = MutableLiveData<ToolBean1>()

    val useTool: MutableLiveData<ToolBean1> get() = toolResult


    fun getTool() {
        // Runs the "asr" request in a lifecycle-bound network scope and posts the awaited response
        // to useTool for observers.
        scopeNetLife {
            toolResult.value = Api.useTool("asr").await()
        }
    }


    fun requestPermissions() {
        requestPermissionsTrigger.value = true
    }


}
