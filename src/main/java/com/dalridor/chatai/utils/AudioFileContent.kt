/*
 * An activity-result contract for choosing an audio file through the system content picker.
 * Callers launch it with a mime type and get back the chosen Uri, or null.
 */
package com.dalridor.chatai.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Picks one audio file; the input is the mime type to browse.
 */
class AudioFileContent : ActivityResultContract<String, Uri?>() {
    /**
     * The extra limits choices to audio even when the input type is broader.
     */
    override fun createIntent(context: Context, input: String): Intent = Intent(Intent.ACTION_GET_CONTENT)
        .addCategory(Intent.CATEGORY_OPENABLE).setType(input).putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("audio/*"))

    /**
     * Null when the user backs out or the picker returns no intent.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? = intent?.takeIf { resultCode == Activity.RESULT_OK }?.data
}
