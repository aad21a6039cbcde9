package com.dalridor.chatai.ui.home

import kotlinx.coroutines.delay

/**
 * Waits 100 ms; the argument is not used.
 */
private suspend fun pauseBeforeOpen(index: Int) {
    // delay suspends without blocking and ends early if the caller is cancelled.
    delay(100)
}
