/*
 * Walks the app's first screens with real touch events and records each screen as it goes. The
 * test method moves between screens through touch, which finds a view, climbs to its clickable
 * ancestor, checks its size and place, sends a down and an up at its centre, and waits for the
 * click to be reported through an accessibility delegate. shot draws every window into one bitmap
 * and, through describe, lists each shown view and collects misplaced controls. guides removes
 * overlay windows one at a time. The shots counter is the only shared state and numbers the files
 * in the order they are taken.
 */
package com.dalridor.chatai.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.EditText
import android.widget.TextView
import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The first screens on a 360 x 740 dp phone, walked by touch from the launcher through sign-in, the questionnaire
 * and the four tabs. Each control that the walk touches must have a size, lie within the screen and take the touch
 * at its centre; on each screen, every control must have a size and lie within the screen or a view that scrolls.
 * Each screen is written to target/walk as a picture and a list of its views' sizes and places.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { AppDriver.startServer() }
    }

    /**
     * Numbers the output files; shot increments it before formatting, so the first file is 01.
     */
    private var shots = 0

    @Test
    fun firstScreensTakeTouches() {
        AppDriver.launch()
        // check throws IllegalStateException, not AssertionError, when an expected screen isn't
        // reached.
        check(AppDriver.waitForText("同意"))
        shot("privacy")
        touch(R.id.agreeLayout)
        check(AppDriver.on("GuideActivity"))
        shot("guide")
        touch(R.id.jumpIv)
        check(AppDriver.on("LoginActivity"))
        shot("login")
        touch(R.id.phoneLogin)
        check(AppDriver.on("LoginPhoneActivity"))
        // The number is set directly, not typed, so no touch on the field is checked.
        AppDriver.current().findViewById<EditText>(R.id.phoneEt).setText("13800138000")
        shot("login-phone")
        touch(R.id.getView)
        touch(R.id.agreeLayout)
        // LoginPhoneCodeActivity is only required after both getView and agreeLayout have been
        // touched.
        check(AppDriver.on("LoginPhoneCodeActivity"))
        shot("login-code")
        // Two backs return through LoginPhoneActivity to LoginActivity, each checked, before
        // lookTv leads on to the questionnaire.
        touch(R.id.backIv)
        check(AppDriver.on("LoginPhoneActivity"))
        touch(R.id.backIv)
        check(AppDriver.on("LoginActivity"))
        touch(R.id.lookTv)
        // The questionnaire is recognised by its text, not by an activity name.
        check(AppDriver.onScreen("你的身份是？"))
        shot("questionnaire")
        // touch(String) searches only the top window, so the same text in a window below is never
        // touched.
        touch("学生")
        touch("下一步")
        check(AppDriver.onScreen("你想用AI做什么？"))
        shot("interests")
        touch("职场写作")
        // The label must match exactly, counter included.
        touch("下一步(1/3)")
        check(AppDriver.onScreen("文档"))
        shot("question")
        touch("文档")
        check(AppDriver.on("AnswerEndActivity"))
        shot("answer-end")
        // Pauses Robolectric's Choreographer, so frame callbacks stop running by themselves for
        // the rest of the walk.
        ShadowChoreographer.setPaused(true)
        touch(R.id.startView)
        // The VIP page may or may not follow startView, and both paths must end on the main screen
        // checked below.
        if (AppDriver.current().javaClass.simpleName == "VipActivity") {
            shot("vip")
            // The day's coupon comes first, above the page
            if (AppDriver.roots().size > 1) {
                // closeIv is looked up in the top window, which is the coupon's, and the walk then
                // waits until only one window is left.
                touch(R.id.closeIv)
                check(AppDriver.waitTicking(10000, 100) { AppDriver.roots().size == 1 })
            }
            // With the coupon gone, backIv closes the VIP page itself.
            touch(R.id.backIv)
        }
        // The main screen is recognised by templateTv being selected, so the walk starts on the
        // template tab.
        check(AppDriver.waitTicking(20000) { AppDriver.current().findViewById<View>(R.id.templateTv)?.isSelected == true })
        shot("main-template")
        // Overlays are removed only after the tab is shot, so the first picture of each tab shows
        // them.
        guides("main-template")
        // Each pair is a tab's view id and the name used in its file names; tabs are visited in
        // list order.
        for ((tab, name) in listOf(R.id.createLayout to "create", R.id.homeLayout to "home", R.id.meLayout to "me")) {
            touch(tab)
            // A condition that is never true makes this a fixed wait of 1000 while the app ticks;
            // its false result is ignored.
            AppDriver.waitTicking(1000) { false }
            shot("main-$name")
            guides("main-$name")
        }
    }

    /** Steps through the first-use guides and hints that a tab lays over itself. */
    private fun guides(screen: String) {
        // Loops while any window lies above the first one, handling the topmost window on each
        // turn.
        while (AppDriver.roots().size > 1) {
            val top = AppDriver.roots().last()
            shot("$screen-guide")
            // Takes the first of the three ids shown in that window, in list order; first throws
            // NoSuchElementException if none is shown, which ends the test.
            touch(listOf(R.id.nextView, R.id.nextView1, R.id.startView).first { id -> find(top) { it.id == id } != null })
            // Because !== compares identity, a new window replacing the old one also counts as a
            // change; if nothing changes, the next turn shoots and touches the same overlay again.
            AppDriver.waitTicking(1000) { AppDriver.roots().last() !== top }
        }
    }

    /**
     * Matches text in the top window only; the failure message lists every text AppDriver.texts
     * returns, to show what was on screen.
     */
    private fun touch(text: String) = touch(AppDriver.find(AppDriver.roots().last(), text) ?: throw AssertionError("no \"$text\" on the top window: ${AppDriver.texts()}"), text)

    /** The first shown view under [v] that [matches]. */
    private fun find(v: View, matches: (View) -> Boolean): View? = when {
        // A view that isn't shown hides its whole subtree, so its children are never matched.
        !v.isShown -> null
        matches(v) -> v
        // Searches depth-first with children in index order, and the first match wins.
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), matches) }
        else -> null
    }

    /** Touches [id] on the top window, at its centre, as a finger does. */
    private fun touch(id: Int) {
        // The id's resource entry name is used only to label failure messages.
        val name = AppDriver.current().resources.getResourceEntryName(id)
        touch(find(AppDriver.roots().last()) { it.id == id } ?: throw AssertionError("no shown $name on the top window"), name)
    }

    /** Touches [target] (or the clickable view around it) at its centre on its window. */
    private fun touch(target: View, name: String) {
        var view = target
        // Climbs to the nearest clickable ancestor and stops at the root, whose parent is no View;
        // the checks and the touch use that view, not the one found.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        val root = view.rootView
        // The coordinates are relative to the view's window, the same frame as the root that
        // receives the events below.
        val place = IntArray(2).also(view::getLocationInWindow)
        assertTrue("$name is ${view.width} x ${view.height}", view.width > 0 && view.height > 0)
        // The whole rectangle must lie in the on-screen part of the window: on a 1080-wide window,
        // a 100-wide view at x 900 passes, but at x 1000 its right edge, 1100, fails.
        assertTrue("$name at ${place.toList()} lies off the screen", visible(root).contains(Rect(place[0], place[1], place[0] + view.width, place[1] + view.height)))
        var clicked = false
        // Replaces any delegate the view had; performing a click sends TYPE_VIEW_CLICKED through
        // sendAccessibilityEvent, which is how the click is detected.
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun sendAccessibilityEvent(host: View, eventType: Int) {
                if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) clicked = true
            }
        }
        // The centre in window pixels: a 280 x 96 view at (40, 600) is touched at (180, 648).
        val x = place[0] + view.width / 2f
        val y = place[1] + view.height / 2f
        // Both events share one down time, so they form one gesture; dispatching from the root
        // lets hit-testing pick the receiver, so a view lying on top would take the touch and fail
        // the check.
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // The last argument is the meta state, 0 for no modifier keys.
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        }
        // Waits for the click because Android posts performClick after the up event instead of
        // running it inside dispatch.
        AppDriver.waitTicking(1000) { clicked }
        // Cleared before the assertion, so the delegate never outlives this touch, even when the
        // check fails.
        view.accessibilityDelegate = null
        assertTrue("a touch on $name's centre did not reach it", clicked)
        Thread.sleep(900)
    }

    /** Writes the windows on screen as target/walk/NN-[name].png, and each shown view's class, id, size and place as .txt. */
    private fun shot(name: String) {
        // Runs for the full 500, because the condition returns false, calling AppDriver.frame on
        // every root each time it is checked.
        AppDriver.waitTicking(500, 100) { AppDriver.roots().forEach(AppDriver::frame); false }
        // Then waits until no window has a layout pending, so sizes and places are final before
        // drawing.
        AppDriver.waitTicking(5000, 100) { AppDriver.roots().none { it.isLayoutRequested } }
        val dir = File("target/walk").also { it.mkdirs() }
        // Two-digit counter, then the name: the third shot, "login", becomes 03-login.
        val base = "%02d-%s".format(++shots, name)
        val roots = AppDriver.roots()
        // The first root is taken as the whole screen, and the bitmap takes its size.
        val screen = roots.first()
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(picture)
        val lines = mutableListOf<String>()
        val faults = mutableListOf<String>()
        for (root in roots) {
            canvas.save()
            // Centres each window on the screen: a 600 x 400 dialog on a 1080 x 2220 screen is
            // drawn from (240, 910).
            canvas.translate((screen.width - root.width) / 2f, (screen.height - root.height) / 2f)
            // Windows after the first are laid over a half-transparent black layer that dims
            // everything beneath them.
            if (root !== screen) canvas.drawColor(Color.argb(128, 0, 0, 0))
            root.draw(canvas)
            canvas.restore()
            // Each window's views are checked against that window's own on-screen rectangle,
            // starting with no scrolling ancestor.
            describe(root, 0, lines, visible(root), false, faults)
        }
        // PNG is lossless, and compress ignores the quality value for it.
        File(dir, "$base.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(dir, "$base.txt").writeText(lines.joinToString("\n") + "\n")
        // Both files are written before this assertion, so a failing screen still leaves its
        // picture and list.
        assertTrue("controls of no size or off the screen on $name: $faults", faults.isEmpty())
    }

    /** The part of [root]'s window that lies on the screen. */
    private fun visible(root: View) = root.resources.displayMetrics.let { Rect(0, 0, minOf(root.width, it.widthPixels), minOf(root.height, it.heightPixels)) }

    /** Lists [v] and the views under it; a control of no size, or outside [window] where no scrolling view can bring it in, goes to [faults]. */
    private fun describe(v: View, depth: Int, lines: MutableList<String>, window: Rect, scrolls: Boolean, faults: MutableList<String>) {
        // Hidden views, and everything under them, are neither listed nor checked.
        if (!v.isShown) return
        val place = IntArray(2).also(v::getLocationInWindow)
        // A view with no id, or with an id whose name can't be looked up, gets an empty id field
        // instead of an exception.
        val id = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        // Text is cut to 20 characters and newlines are flattened, so each view stays on one line.
        val text = (v as? TextView)?.text?.toString()?.take(20)?.replace("\n", " ") ?: ""
        val click = if (v.hasOnClickListeners()) " click" else ""
        val line = "${v.javaClass.simpleName} $id ${v.width}x${v.height}@${place[0]},${place[1]}$click \"$text\""
        lines += "  ".repeat(depth) + line
        // Inside a scrolling ancestor a view only needs a size; any other view must also fit
        // within the window rectangle.
        val placed = v.width > 0 && v.height > 0 && (scrolls || window.contains(Rect(place[0], place[1], place[0] + v.width, place[1] + v.height)))
        // Only views with click listeners count as controls; a misplaced view without one is
        // listed but not reported.
        if (click.isNotEmpty() && !placed) faults += line
        // A view counts as scrolling only if it can move now in some direction, so a scroll view
        // whose content already fits doesn't mark its children; once set, the flag holds for the
        // whole subtree.
        val scrolling = scrolls || v.canScrollVertically(1) || v.canScrollVertically(-1) || v.canScrollHorizontally(1) || v.canScrollHorizontally(-1)
        if (v is ViewGroup) for (i in 0 until v.childCount) describe(v.getChildAt(i), depth + 1, lines, window, scrolling, faults)
    }
}
