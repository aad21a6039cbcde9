package com.dalridor.chatai.bean

import android.net.Uri
import java.io.File
import java.io.Serializable

/**
 * Both fields are optional and independent; nothing here keeps them in step.
 */
class FileBean : Serializable {

    var uri: Uri? = null

    var file: File? = null
}
