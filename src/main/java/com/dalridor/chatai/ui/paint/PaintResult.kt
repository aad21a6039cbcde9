/*
 * Maps a paint type number to its display label: types 1 to 4 each have one, and any other value
 * gets the fallback.
 */
package com.dalridor.chatai.ui.paint

fun getPaintResult(type: Int): String {
    val func = when (type) {
        1 -> {
            "文生图"
        }

        2 -> {
            "细化"
        }

        3 -> {
            "延展"
        }

        4 -> {
            "重绘"
        }

        else -> {
            "画同款"
        }
    }
    return func
}
