/*
 * Checks findChapterIndex on (start line, title) pairs: a line maps to the last chapter starting
 * at or before it (99 → 0, 100 → 1), and to -1 before the first chapter or when there are none.
 */
package com.ixneren.freenovelreader.compose

import org.junit.Assert.assertEquals
import org.junit.Test

class ReaderUtilsTest {
    private val chapters = listOf(0 to "第1章 a", 100 to "第2章 b", 250 to "第3章 c")

    @Test
    fun chapterOfALineIsTheLastStartingAtOrBeforeIt() {
        assertEquals(listOf(0, 0, 1, 1, 2, 2), listOf(0, 99, 100, 120, 250, 300).map { findChapterIndex(it, chapters) })
    }

    @Test
    fun noChapterBeforeTheFirstOrInAnEmptyList() {
        assertEquals(-1, findChapterIndex(5, listOf(10 to "第1章 a", 50 to "第2章 b")))
        assertEquals(-1, findChapterIndex(5, emptyList()))
    }
}
