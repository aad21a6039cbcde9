/*
 * Serializable payload carrying a back flag, a type, and an optional title, content and level.
 */
package com.dalridor.chatai.event

import java.io.Serializable

class ExitCreatePptEvent(
    var isBack: Boolean,
    var type: String,
    var title: String? = null,
    var content: String? = null,
    var level: String? = null,
): Serializable {
}
