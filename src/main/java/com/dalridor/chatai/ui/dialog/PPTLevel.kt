/*
 * A plain mutable holder; a new row starts at depth 0, caret 0, with no text and shown.
 */
package com.dalridor.chatai.ui.dialog

/**
 * One outline row being edited: its depth (0 is a top title), text and caret position.
 */
class PPTLevel {
    var level = 0
    var title: String? = null
    var content: String? = null
    var selectionIndex = 0
    var isShow = true
}
