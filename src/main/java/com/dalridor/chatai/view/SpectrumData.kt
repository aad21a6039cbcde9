/*
 * Mutable holder for four float edge coordinates, each defaulting to 0.
 */
package com.dalridor.chatai.view

data class SpectrumData(
    var left: Float = 0f,
    var right: Float = 0f,
    var top: Float = 0f,
    var bottom: Float = 0f
)
