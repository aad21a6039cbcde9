package com.dalridor.chatai.view

// One bar of MusicSpectrumBar, in pixels.
class BarRect(val left: Float, val right: Float, val top: Float, val bottom: Float)
