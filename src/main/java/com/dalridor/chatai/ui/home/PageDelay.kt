/*
 * Suspends the calling coroutine for 100 ms, whatever index is passed.
 */
package com.dalridor.chatai.ui.home

import kotlinx.coroutines.delay

suspend fun pageDelay(index: Int) {
    delay(100)
}
