// Stand-in for Umeng share (not served): an image to share.
package com.umeng.socialize.media

import android.content.Context
import android.graphics.Bitmap

class UMImage(context: Context, val bitmap: Bitmap)
