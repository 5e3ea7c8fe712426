/*
 * Checks two helpers. The first masks every other character starting with the first, and passes
 * empty strings and null through unchanged. The second wraps a throwable so its text is the source
 * class name plus a message, without repeating that name when the message already starts with it.
 */
package com.huawei.hms.videoeditor.event.text

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextMaskerTest {
    @Test
    fun everyOtherCharacterIsMasked() {
        // Positions 0, 2 and 4 become '*'. Odd-length input therefore ends masked, and even-length
        // input ends with its original character, as in "*2*4".
        assertEquals("*b*d*", TextMasker.maskEveryOther("abcde"))
        assertEquals("*2*4", TextMasker.maskEveryOther("1234"))
        assertEquals("", TextMasker.maskEveryOther(""))
        assertNull(TextMasker.maskEveryOther(null))
    }

    @Test
    fun wrappedThrowableNamesItsSourceOnce() {
        val wrapped = TextMasker.WrappedThrowable(IllegalStateException())
        assertEquals("java.lang.IllegalStateException", wrapped.toString())
        wrapped.setMessage("bad")
        assertEquals("java.lang.IllegalStateException: bad", wrapped.toString())
        wrapped.setMessage("java.lang.IllegalStateException: bad")
        assertEquals("java.lang.IllegalStateException: bad", wrapped.toString())
    }
}
