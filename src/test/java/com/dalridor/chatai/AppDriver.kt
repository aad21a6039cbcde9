package com.dalridor.chatai

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.dalridor.chatai.ui.template.PptTemplateFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.net.ServerSocket
import java.time.Duration

/** Drives the app under Robolectric as a user would: from its launcher, through visible views. */
object AppDriver {
    /** Starts the stand-in backend on a free port and points the app's host setting at it. */
    fun startServer(): BackendServer =
        BackendServer.start(0).also { System.setProperty("chatai.host", it.baseUrl().trimEnd('/')) }

    private val screens = mutableListOf<ActivityController<Activity>>()

    /** Starts the app from its launcher intent, as a tap on its icon does. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        screens.clear()
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return current()
    }

    /** From a first launch to MainActivity as a new user: agree, skip the guide, log in as guest, answer the questionnaire. */
    fun toMain(): Activity {
        launch()
        step("同意") { waitForText("同意") }
        click("同意")
        step("guide") { on("GuideActivity") }
        clickId(R.id.jumpIv)
        step("login") { on("LoginActivity") }
        clickId(R.id.lookTv)
        step("questionnaire") { onScreen("你的身份是？") }
        click("学生")
        click("下一步")
        step("interests") { onScreen("你想用AI做什么？") }
        click("职场写作")
        click("下一步(1/3)")
        step("question") { onScreen("文档") }
        click("文档")
        step("end") { on("AnswerEndActivity") }
        step("start button") { onScreen(null) }
        // VipActivity's animation restarts itself for good; frames then come only as time passes, or idle() would never end
        ShadowChoreographer.setPaused(true)
        clickId(R.id.startView)
        if (on("VipActivity")) clickId(R.id.backIv)
        step("main") { on("MainActivity") }
        // The user info, once it arrives, moves MainActivity to the template tab: wait until it shows, as a user does
        waitTicking { (current() as FragmentActivity).supportFragmentManager.fragments.any { it is PptTemplateFragment && it.isVisible } }
        return current()
    }

    /** Waits until [screen] (a class's simple name) is the screen on top. */
    fun on(screen: String) = waitFor { current().javaClass.simpleName == screen }

    private fun step(name: String, cond: () -> Boolean) = check(cond()) { "no $name: ${current().javaClass.simpleName} ${texts()}" }

    /** Lets time pass, as a user waits, until [text] (or the start button) is within the screen, not on a page beside it. */
    fun onScreen(text: String?) = waitFor(20000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        roots().forEach(::frame)
        roots().any { r -> (if (text == null) r.findViewById(R.id.startView) else find(r, text))?.getGlobalVisibleRect(Rect()) == true }
    }

    /** Lets scrolling views move on, as drawing a frame does (pagers scroll to the page they were set to). */
    fun frame(v: View) {
        v.computeScroll()
        if (v is ViewGroup) for (i in 0 until v.childCount) frame(v.getChildAt(i))
    }

    /** The screen on top. */
    fun current(): Activity = screens.last().get()

    private fun open(intent: Intent) {
        screens.lastOrNull()?.get()?.window?.decorView?.visibility = View.INVISIBLE
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        screens += Robolectric.buildActivity(cls, intent).setup()
    }

    /** Opens the screens the app started and closes those it finished, as the system does. */
    private fun follow() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) app.nextStartedActivity?.let { if (it.component != null) open(it) } ?: break
        for (screen in screens.toList().asReversed()) {
            if (!screen.get().isFinishing || screens.size == 1) continue
            screen.pause().stop().destroy()
            screens.remove(screen)
            screens.last().get().window.decorView.visibility = View.VISIBLE
        }
    }

    /** Runs the main looper until [cond] holds, so background calls can come back. */
    fun waitFor(timeoutMs: Long = 8000, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        do {
            shadowOf(Looper.getMainLooper()).idle()
            follow()
            if (cond()) return true
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        return false
    }

    /** The window roots on screen, bottom first (activities, then dialogs above them). */
    fun roots(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }
        .sortedBy { (it.layoutParams as WindowManager.LayoutParams).type }

    fun texts(): List<String> = roots().flatMap { texts(it) }

    /** Waits until some visible view shows [text]. */
    fun waitForText(text: String, timeoutMs: Long = 8000): Boolean =
        waitFor(timeoutMs) { texts().any { it.contains(text) } }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the top-most visible view showing [text] (or its clickable parent). */
    fun click(text: String) {
        val view = roots().reversed().firstNotNullOfOrNull { find(it, text) }
            ?: throw AssertionError("no view shows \"$text\" in ${texts()}")
        var target: View = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
        waitFor(0) { true }
    }

    /** Clicks the view with [id] on the top-most window that has it. */
    fun clickId(id: Int) {
        val view = roots().reversed().firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf { v -> v.isShown } }
            ?: throw AssertionError("no visible view ${RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)}")
        view.performClick()
        waitFor(0) { true }
    }

    /** The first shown view under [v] that shows [text]. */
    fun find(v: View, text: String): View? = when {
        !v.isShown -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** waitFor while time passes, [stepMs] a round: after toMain pauses frames, layout and the messages it holds back come only so. */
    fun waitTicking(timeoutMs: Long = 8000, stepMs: Long = 20, cond: () -> Boolean) =
        waitFor(timeoutMs) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs)); cond() }

    /** Leaves the app for another (a browser, a payment app) and comes back: the screen on top is paused and resumed. */
    fun awayAndBack() {
        screens.last().pause().stop().restart().start().resume()
        waitFor(0) { true }
    }

    /** A base URL on this machine where nothing listens: requests to it fail at once. */
    fun unreachableHost() = "http://127.0.0.1:" + ServerSocket(0).use { it.localPort }

    /** The top screen is destroyed and made again with its saved state, as on a rotation. */
    fun recreate() {
        // The new screen is resumed and shown by then; only the focus step fails, as its window is laid out on a later frame here
        try {
            screens.last().recreate()
        } catch (e: NullPointerException) {
            if (e.stackTrace.none { it.methodName == "windowFocusChanged" }) throw e
        }
        waitTicking(500) { false }
    }

    /** toMain, then the Create tab ("立即创作") once the start has settled on the template tab, where MainActivity's user-info reply puts it. */
    fun toCreateTab(): Activity {
        toMain()
        waitTicking(20000) { current().findViewById<View>(R.id.templateTv).isSelected }
        click("立即创作")
        return current()
    }
}
