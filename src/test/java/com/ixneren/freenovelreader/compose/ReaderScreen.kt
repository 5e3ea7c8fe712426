package com.ixneren.freenovelreader.compose

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.io.File
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

/** Opens the reader as both novel lists do, and reads and taps its screen through Compose's semantics. */
class ReaderScreen(path: String, name: String, firstVisibleItemIndex: Int) {
    init {
        // Frames only as the test moves the clock on: the spinner animates without end.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    val controller: ActivityController<PrivacyNovelActivity> = Robolectric.buildActivity(
        PrivacyNovelActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PrivacyNovelActivity::class.java)
            .putExtra("path", path).putExtra("name", name).putExtra("firstVisibleItemIndex", firstVisibleItemIndex)
    ).setup()
    val activity: PrivacyNovelActivity get() = controller.get()
    val model: PrivacyNovelViewModel get() = activity.privacyNovelViewModel
    val firstLine: Int get() = model.verticalListState.value.firstVisibleItemIndex

    fun waitLoaded(): ReaderScreen {
        val end = System.currentTimeMillis() + 10_000
        while (model.loadingState.value && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        return frames()
    }

    /** Runs the frames of about [ms] milliseconds. */
    fun frames(ms: Int = 1500): ReaderScreen {
        repeat(ms / 16) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }
        shot()
        return this
    }

    /** Draws the screen, which also brings Compose's layers (the drawer's slide) up to date. */
    fun shot(): Bitmap {
        val v = activity.window.decorView
        return Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }
    }

    private fun root(v: View = activity.window.decorView): ViewRootForTest? {
        if (v is ViewRootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) root(v.getChildAt(i))?.let { return it }
        return null
    }

    /** The semantics of the screen and of its popups (the font menu), which are windows of their own. */
    fun nodes(): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
        val windows = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
            .get(WindowManagerGlobal.getInstance()) as List<*>
        windows.mapNotNull { root(it as View) }.forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return all
    }

    fun texts(): List<String> = nodes().flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    fun node(text: String): SemanticsNode = nodes().first { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)
    }

    /** Clicks the button or clickable that holds [text]. */
    fun click(text: String): ReaderScreen {
        var n: SemanticsNode? = node(text)
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        return frames()
    }

    /** Taps the middle of what shows [text] with the pointer. */
    fun tapOn(text: String): ReaderScreen {
        val b = node(text).boundsInRoot
        return tap(b.center.x, b.center.y)
    }

    fun tap(x: Float, y: Float): ReaderScreen = gesture(x to y, x to y)

    fun gesture(vararg points: Pair<Float, Float>): ReaderScreen {
        val view = root()!!.view
        val down = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                points.lastIndex -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20L, action, x, y, 0))
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        return frames()
    }

    val width: Float get() = root()!!.view.width.toFloat()
    val height: Float get() = root()!!.view.height.toFloat()

    fun close() {
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }

    companion object {
        /** A novel of [chapters] chapters, each a "第N章 title" line and [lines] lines of text. */
        fun novel(name: String, chapters: Int, lines: Int, charset: Charset = Charsets.UTF_8): File {
            val text = StringBuilder()
            for (c in 1..chapters) {
                text.append("第").append(c).append("章 标题").append(c).append('\n')
                for (l in 1..lines) text.append("第").append(c).append("章的第").append(l).append("行，内容。\n")
            }
            return File(RuntimeEnvironment.getApplication().filesDir, name).apply { writeBytes(text.toString().toByteArray(charset)) }
        }

        /**
         * A novel file that is not there yet: a named pipe, whose reads wait for a writer. The
         * function returned lets the reader's openings through to an empty end.
         */
        fun pending(name: String): Pair<File, () -> Unit> {
            val fifo = File(RuntimeEnvironment.getApplication().filesDir, name)
            ProcessBuilder("mkfifo", fifo.path).start().waitFor()
            return fifo to {
                Thread { repeat(100) { fifo.outputStream().close(); Thread.sleep(20) } }.apply { isDaemon = true }.start()
            }
        }

        /** The line of the heading of chapter [c] (from 1) in [novel]. */
        fun heading(c: Int, lines: Int) = (c - 1) * (lines + 1)
    }
}
