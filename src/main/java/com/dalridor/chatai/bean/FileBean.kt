/*
 * Makes a file reference and an Android Uri serializable together. The default fields are written
 * first, then the Uri as a nullable string, and reading restores them in that same order.
 */
package com.dalridor.chatai.bean

import android.net.Uri
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

class FileBean : Serializable {

    // Uri isn't Serializable, so it is written as its text.
    @Transient
    var uri: Uri? = null

    var file: File? = null

    private fun writeObject(out: ObjectOutputStream) {
        out.defaultWriteObject()
        out.writeObject(uri?.toString())
    }

    /**
     * This must read in exactly the order writeObject wrote. A null string restores uri as null
     * rather than calling Uri.parse.
     */
    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        uri = (input.readObject() as String?)?.let(Uri::parse)
    }
}
