/*
 * Reads the asset anew on each call and trims it, so a missing file, a read error or blank text
 * all give null.
 */
package channel

import android.content.Context

object ChannelHelper {
    /**
     * The channel written in the app's assets file "channel", or null when there is none.
     */
    fun getChannel(context: Context): String? =
        runCatching { context.assets.open("channel").bufferedReader().use { it.readText().trim() } }.getOrNull()?.takeIf { it.isNotEmpty() }
}
