/*
 * Publishes the list passed to getFileData to fileData observers.
 */
package com.dalridor.chatai.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File

class FileViewModel: ViewModel() {
    val fileData = MutableLiveData<List<File>>()

    fun getFileData(data: List<File>) {
        fileData.value = data
    }
}
