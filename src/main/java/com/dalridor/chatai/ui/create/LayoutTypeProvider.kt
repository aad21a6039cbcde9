/*
 * Returns the same layout id for every model and position, giving one fixed item type.
 */
package com.dalridor.chatai.ui.create

internal class LayoutTypeProvider(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = layout
}
