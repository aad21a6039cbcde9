/*
 * Launches the app and lets it run for a fixed three seconds. It then draws every shown window
 * root onto one bitmap the size of the activity's decor view, and saves that bitmap as a PNG and
 * the visible texts as a text file. Windows other than the activity are centred and drawn over a
 * half-transparent black layer.
 */
package com.dalridor.chatai

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: starts the app from its launcher against the stand-in backend and
 * writes the screen it reaches to target/launch.png and its visible texts to target/launch.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchScreen {
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            AppDriver.startServer()
        }
    }

    @Test
    fun launch() {
        val activity = AppDriver.launch()
        // A condition that is never true makes waitFor run for its whole timeout, letting the
        // looper and any started activities settle.
        AppDriver.waitFor(3000) { false }
        val screen = activity.window.decorView
        // The bitmap receives real pixels only because the class runs in NATIVE graphics mode.
        val shot = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(shot)
        for (root in AppDriver.roots()) {
            canvas.save()
            // A smaller window is centred; the offset is 0 for the activity's own decor view.
            canvas.translate((screen.width - root.width) / 2f, (screen.height - root.height) / 2f)
            if (root !== screen) canvas.drawColor(Color.argb(128, 0, 0, 0))
            root.draw(canvas)
            canvas.restore()
        }
        File("target/launch.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = AppDriver.texts().joinToString("\n")
        File("target/launch.txt").writeText(texts + "\n")
        println(texts)
    }
}
