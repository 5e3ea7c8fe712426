package com.ixneren.freenovelreader.compose

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.charset.Charset

@RunWith(RobolectricTestRunner::class)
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
        val (pending, arrive) = ReaderScreen.pending("pending")
        val waiting = ReaderScreen(pending.path, "小说", 0).frames(300)
        assertTrue(waiting.spinnerShown())
        arrive()
        assertFalse(waiting.waitLoaded().spinnerShown())
        waiting.close()
        for (charset in listOf(Charset.forName("GBK"), Charsets.UTF_8)) {
            val screen = ReaderScreen(ReaderScreen.novel("novel-${charset.name()}", 30, 40, charset).path, "小说", 0).waitLoaded()
            val lines = screen.model.linesState.value
            assertEquals(30 * 41, lines.size)
            assertEquals("第2章的第1行，内容。", lines[ReaderScreen.heading(2, 40) + 1])
            val chapters = screen.model.chaptersState.value
            assertEquals(30, chapters.size)
            assertEquals(ReaderScreen.heading(7, 40) to "第7章 标题7", chapters[6])
            assertTrue(screen.texts().contains("第1章 标题1"))
            screen.close()
        }
    }
}
