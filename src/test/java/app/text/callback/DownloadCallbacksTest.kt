/*
 * Feeds one download's events through BubbleDownloadCallback and checks that the view model and
 * the row reflect each step. The same row object is pushed onto a different view-model field for
 * error code, exception and success. Each step idles the main looper before its assertions because
 * the callback's work is queued there.
 */
package app.text.callback

import android.os.Looper
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.viewmodel.TextBubblesViewModel
import materialdata.UpdateResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadCallbacksTest {
    @Test
    fun aDownloadsProgressFailureAndPathReachThePanelsRows() {
        val viewModel = TextBubblesViewModel()
        val row = UpdateResult()
        val callback = BubbleDownloadCallback(viewModel, row)

        // The error code is written into the row's progress field (40), the row reaches s, and q
        // stays unset.
        callback.onErrorCode(40)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(row, viewModel.s.value)
        assertEquals(40, row.progress)
        assertNull(viewModel.q.value)

        // An exception sends the row to r and leaves the progress from the previous step
        // untouched.
        callback.onException(RuntimeException("offline"))
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(row, viewModel.r.value)
        assertEquals(40, row.progress)

        // Success records the download path on the row and publishes the row through q.
        callback.onSuccess("/data/bubbles/b1")
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(row, viewModel.q.value)
        assertEquals("/data/bubbles/b1", row.path)
    }
}
