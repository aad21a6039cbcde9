package com.dalridor.chatai.view

import android.graphics.Bitmap

// A bitmap's config, ARGB_8888 when it has none (hardware or unknown formats).
val Bitmap.safeConfig: Bitmap.Config
    get() = config?.takeIf { it != Bitmap.Config.HARDWARE } ?: Bitmap.Config.ARGB_8888
