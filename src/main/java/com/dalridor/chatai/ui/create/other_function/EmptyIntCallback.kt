/*
 * Provides a no-op callback wherever an Int listener is required.
 */
package com.dalridor.chatai.ui.create.other_function

private object EmptyIntCallback:(Int)->Unit{
    override fun invoke(value: Int) {
    }

}
