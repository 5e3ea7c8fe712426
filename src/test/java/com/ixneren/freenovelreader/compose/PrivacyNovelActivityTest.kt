/*
 * Drives PrivacyNovelActivity through ReaderScreen on generated novels, where each chapter is one
 * heading line plus its text lines, so line indices follow from ReaderScreen.heading. Each test
 * opens a screen with a path, name and starting line, and waits for loading to end. It then acts
 * by pointer taps and drags or by semantics clicks, and asserts on view model states, visible
 * texts, pixels or kept preferences. Kept settings and the reading position are checked only after
 * a close, on a fresh screen or on the BookShelf row.
 */
package com.ixneren.freenovelreader.compose

import android.content.Context
import android.content.Intent
import androidx.compose.ui.graphics.toArgb
import com.ixneren.freenovelreader.compose.ui.theme.ThemeColors
import com.ixneren.freenovelreader.data.bean.BookShelf
import org.litepal.LitePal
import java.util.Locale
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import org.robolectric.RuntimeEnvironment
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.nio.charset.Charset

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrivacyNovelActivityTest {

    @Before
    fun freshProcess() {
        // A process-wide value of the reader (the last closed position); each test starts as a new process.
        scrollTargetIndex = 0
    }

    private fun ReaderScreen.spinnerShown() =
        nodes().any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }

    @Test
    fun opensGbkAndUtf8NovelsWithChapters() {
        // The named pipe makes the reader's read wait, so 300 ms of frames still show the spinner;
        // after arrive the pipe ends empty and loading finishes.
        val (pending, arrive) = ReaderScreen.pending("pending")
        val waiting = ReaderScreen(pending.path, "小说", 0).frames(300)
        assertTrue(waiting.spinnerShown())
        arrive()
        assertFalse(waiting.waitLoaded().spinnerShown())
        waiting.close()
        for (charset in listOf(Charset.forName("GBK"), Charsets.UTF_8)) {
            val screen = ReaderScreen(ReaderScreen.novel("novel-${charset.name()}", 30, 40, charset).path, "小说", 0).waitLoaded()
            val lines = screen.model.linesState.value
            // Each chapter is one heading plus 40 lines, 41 in all, so 30 chapters give 1230 lines
            // in either charset; heading(2, 40) is 41, and the next line is chapter 2's first text
            // line.
            assertEquals(30 * 41, lines.size)
            assertEquals("第2章的第1行，内容。", lines[ReaderScreen.heading(2, 40) + 1])
            val chapters = screen.model.chaptersState.value
            assertEquals(30, chapters.size)
            // Chapters are (line index, title) pairs; the seventh, at index 6, starts at
            // heading(7, 40) = 6 × 41 = 246.
            assertEquals(ReaderScreen.heading(7, 40) to "第7章 标题7", chapters[6])
            assertTrue(screen.texts().contains("第1章 标题1"))
            screen.close()
        }
    }

    @Test
    fun scrollsAndTurnsPagesByTapZonesAndTogglesPanel() {
        val screen = ReaderScreen(ReaderScreen.novel("read", 3, 300).path, "读", 0).waitLoaded()
        val (w, h) = screen.width to screen.height
        // No setting kept yet: the vertical mode scrolls by dragging.
        screen.gesture(w / 2 to h * 0.8f, w / 2 to h * 0.6f, w / 2 to h * 0.4f, w / 2 to h * 0.2f).frames(5000)
        // The drag runs up from 80% to 20% of the height, and five seconds of frames let the list
        // settle, so the first visible line has moved past 0.
        assertTrue(screen.firstLine > 0)
        screen.tap(w / 2, h * 0.3f)
        assertTrue("翻页" in screen.texts())
        for (mode in listOf("仿真", "覆盖", "平移")) {
            screen.click(mode).tap(w / 2, h * 0.3f)
            assertFalse("翻页" in screen.texts())
            val before = screen.firstLine
            // In each paged mode, a tap in the right tenth turns forward and a tap in the left
            // tenth turns back, as measured by the first visible line.
            screen.tap(w * 0.9f, h * 0.5f)
            val after = screen.firstLine
            assertTrue("$mode: $before -> $after", after > before)
            screen.tap(w * 0.1f, h * 0.5f)
            assertTrue("$mode: back from $after to ${screen.firstLine}", screen.firstLine < after)
            screen.tap(w / 2, h * 0.3f)
            assertTrue("翻页" in screen.texts())
        }
        screen.close()
    }

    @Test
    fun drawerOpensAtCurrentChapterAndJumps() {
        // The screen opens at heading(25, 20) = 24 × 21 = 504, so the chapter list shows chapter
        // 25 (index 24) first; jumping to chapter 30 lands on 29 × 21 = 609.
        val screen = ReaderScreen(ReaderScreen.novel("drawer", 40, 20).path, "目录书", ReaderScreen.heading(25, 20)).waitLoaded()
        assertEquals(ReaderScreen.heading(25, 20), screen.firstLine)
        screen.tapOn("目录")
        assertTrue(screen.model.drawerState.value.isOpen)
        assertEquals(24, screen.model.chapterState.value.firstVisibleItemIndex)
        screen.tapOn("第30章 标题30")
        assertFalse(screen.model.drawerState.value.isOpen)
        assertEquals(ReaderScreen.heading(30, 20), screen.firstLine)
        screen.tapOn("目录")
        assertEquals(29, screen.model.chapterState.value.firstVisibleItemIndex)
        screen.close()
    }

    /**
     * Colour circles are the nodes with a click action, no children and no text, sorted left to
     * right; the chosen colour has no click action, so it is left out.
     */
    private fun ReaderScreen.colourCircles() = nodes().filter { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null && n.children.isEmpty() &&
            n.config.getOrNull(SemanticsProperties.Text) == null
    }.sortedBy { it.boundsInRoot.left }

    @Test
    fun panelChaptersFontsBackgroundsAndModesAreKept() {
        val file = ReaderScreen.novel("panel", 10, 30)
        val screen = ReaderScreen(file.path, "面板", ReaderScreen.heading(3, 30) + 5).waitLoaded()
        screen.tap(screen.width / 2, screen.height * 0.3f)
        // Within a chapter "previous" goes to its start, at its start to the chapter before.
        screen.click("上一章")
        // The start is heading(3, 30) + 5 = 2 × 31 + 5 = 67; the first press goes to 62, the
        // second to 31, and next chapter returns to 62.
        assertEquals(ReaderScreen.heading(3, 30), screen.firstLine)
        screen.click("上一章")
        assertEquals(ReaderScreen.heading(2, 30), screen.firstLine)
        screen.click("下一章")
        assertEquals(ReaderScreen.heading(3, 30), screen.firstLine)
        screen.click("第一章")
        assertEquals(0, screen.firstLine)
        repeat(8) { screen.click("A-") }
        assertTrue("10" in screen.texts())
        repeat(20) { screen.click("A+") }
        assertTrue("26" in screen.texts())
        screen.click("系统默认").click("江城圆体")
        assertEquals("江城圆体", screen.model.selectedFont.value)
        // Five colours, the chosen one (the third when nothing is kept) not clickable.
        assertEquals(4, screen.colourCircles().size)
        // With the third colour chosen, the last clickable circle is the fifth, index 4, which is
        // the bg_color_index expected below.
        screen.colourCircles().last().config[SemanticsActions.OnClick].action!!.invoke()
        screen.frames().click("覆盖")
        screen.close()

        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("file", Context.MODE_PRIVATE)
        // A default of -1 makes a missing key fail; 1 is the expected turn_page_type after the
        // cover mode was picked last.
        assertEquals(listOf(26, 4, 1), listOf("font_size", "bg_color_index", "turn_page_type").map { prefs.getInt(it, -1) })
        val again = ReaderScreen(file.path, "面板", 0).waitLoaded()
        again.tap(again.width / 2, again.height * 0.3f)
        assertTrue("26" in again.texts())
        // The fifth colour is the chosen one: the clickable four end short of the row's end.
        assertEquals(4, again.colourCircles().size)
        // With the fifth colour chosen, the last clickable circle is the fourth, which ends more
        // than 40 px short of the right edge.
        assertTrue(again.colourCircles().last().boundsInRoot.right < again.width - 40)
        again.close()
    }

    @Test
    fun statusLineShowsTitleProgressClockAndBattery() {
        // A sticky broadcast is handed to receivers registered later, so the reader sees 50 of 100
        // as soon as it opens.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 50).putExtra("scale", 100)
        )
        val screen = ReaderScreen(ReaderScreen.novel("status", 10, 30).path, "状态书", ReaderScreen.heading(4, 30)).waitLoaded()
        val texts = screen.texts()
        assertTrue("状态书" in texts)
        // The screen opens at heading(4, 30) = 93 of 10 × 31 = 310 lines, so the progress text is
        // 93 × 100 / 310, shown as 30.00% in the default locale.
        assertTrue(String.format(Locale.getDefault(), "%.2f%%", ReaderScreen.heading(4, 30) * 100f / (10 * 31)) in texts)
        assertTrue(texts.any { Regex("\\d\\d:\\d\\d").matches(it) })
        // At half charge the fill is (50% of 28 + 4.5 - 6.5) dp = 12 dp wide.
        val battery = screen.node("battery_bg").boundsInRoot
        val shot = screen.shot()
        // Counts fill-coloured pixels along the middle row of the battery outline; the assertion
        // allows one pixel either side of 12.
        val fill = (battery.left.toInt() until battery.right.toInt()).count { x ->
            shot.getPixel(x, battery.center.y.toInt()) == ThemeColors.batteryFill.toArgb()
        }
        assertEquals(12f, fill.toFloat(), 1f)
        screen.close()
    }

    @Test
    fun positionIsSavedOnCloseAndRestoredOnOpen() {
        val file = ReaderScreen.novel("position", 10, 30)
        // The close writes its first visible line into this row, which is found again by txtName.
        BookShelf(txtPath = file.path, txtName = "位置书").save()
        val screen = ReaderScreen(file.path, "位置书", 0).waitLoaded()
        val (w, h) = screen.width to screen.height
        screen.gesture(w / 2 to h * 0.8f, w / 2 to h * 0.6f, w / 2 to h * 0.4f, w / 2 to h * 0.2f).frames(5000)
        val position = screen.firstLine
        assertTrue(position > 0)
        screen.close()
        val row = LitePal.where("txtName = ?", "位置书").find(BookShelf::class.java).single()
        assertEquals(position, row.firstVisibleItemIndex)
        val again = ReaderScreen(file.path, row.txtName!!, row.firstVisibleItemIndex).waitLoaded()
        assertEquals(position, again.firstLine)
        again.close()
    }
}
