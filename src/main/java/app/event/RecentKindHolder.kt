/*
 * Holds a mutable KindItem that may be null, and is null when built without arguments.
 */
package app.event

import com.dalridor.chatai.bean.KindItem

class RecentKindHolder(var recentlyItem: KindItem? = null)
