/*
 * Returns a new MediaPlayerUtil on each call and can be passed wherever a factory lambda is
 * expected.
 */
package com.dalridor.chatai.ui.create.other_function

import com.dalridor.chatai.utils.MediaPlayerUtil

internal object MediaPlayerUtilFactory : () -> MediaPlayerUtil {
    override fun invoke() = MediaPlayerUtil()
}
