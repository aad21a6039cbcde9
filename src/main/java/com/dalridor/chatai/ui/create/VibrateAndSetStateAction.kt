/*
 * Vibrates through the fragment, then sets its tab state to 2.
 */
package com.dalridor.chatai.ui.create

class VibrateAndSetStateAction(private val fragment: CreateKindFragment):() -> Unit  {
    override fun invoke() {
        fragment.vibrate()
        fragment.updateTabState(2)
    }
}
