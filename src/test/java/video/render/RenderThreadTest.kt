package video.render

import android.os.Message
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The editor's render thread (no surface under Robolectric, so frames are dropped): its messages run in order. */
@RunWith(RobolectricTestRunner::class)
class RenderThreadTest {
    @Test
    fun messagesRunOnTheThreadAndShutdownEndsIt() {
        val thread = RenderThread(RenderOwner())
        thread.start()
        val handler = thread.getHandler()
        assertNotNull(handler)

        // Clear colour 0x80FF8000 (ARGB); encoding restarts its timestamps at 0.
        handler.sendMessage(Message.obtain(handler, 17, 0x80FF8000.toInt(), 0))
        handler.sendMessage(Message.obtain(handler, 10, 30, 0))
        handler.sendFrame(3_000_000_000L, app.render3.FrameInfo())
        // Blocks until the destroy (queued behind the messages above) has run.
        handler.sendSurfaceDestroyed()

        assertArrayEquals(floatArrayOf(1f, 128 / 255f, 0f, 128 / 255f), thread.clearColor, 0f)
        assertTrue(thread.isRunning)
        assertEquals(30, thread.timeScale)
        assertEquals(0L, thread.presentationTimeUs)
        assertFalse(thread.surfaceReady)

        handler.sendMessage(Message.obtain(handler, 3))
        thread.join(5_000)
        assertFalse(thread.isAlive)
    }
}
