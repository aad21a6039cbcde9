package com.dalridor.chatai.ui.home

/**
 * Creates the lazily initialized string builder.
 */
private object StringBuilderFactory : Function0<StringBuilder> {
    /**
     * Each call returns a new, empty builder that is not shared.
     */
    override fun invoke(): StringBuilder = StringBuilder()
}
