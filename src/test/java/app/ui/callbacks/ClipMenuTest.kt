package app.ui.callbacks

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.huawei.hms.videoeditor.fragment.ClipFragment
import dialog.DeleteDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import project.MediaItem2
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ClipMenuTest {
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun aRowsMenuDeletesThatDraftAfterTheConfirm() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java, Intent()).setup().get()
        val drafts = File(activity.filesDir, "videoeditor/drafts")
        listOf("first", "second").forEach { File(drafts, it).mkdirs() }
        val fragment = ClipFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { fragment.clipList.size == 2 && fragment.contentList.findViewHolderForAdapterPosition(1) != null }
        val second = fragment.clipList[1] as MediaItem2
        val row = fragment.contentList.findViewHolderForAdapterPosition(1)!!.itemView

        ShowClipMenuClickListener(fragment.recordAdapter, second, 1).onClick(row)
        val menu = fragment.fragmentHelper
        assertTrue(menu.isShowing)
        assertSame(second, menu.item)

        // The same popup serves the next row that opens it.
        menu.dismiss()
        ShowClipMenuClickListener(fragment.recordAdapter, second, 1).onClick(row)
        assertSame(menu, fragment.fragmentHelper)

        menu.deleteView.performClick()
        assertFalse(menu.isShowing)
        (ShadowDialog.getLatestDialog() as DeleteDialog).deleteButton.performClick()
        waitFor { fragment.clipList.size == 1 }
        assertFalse(File(drafts, second.projectId).exists())
        assertTrue(File(drafts, (fragment.clipList[0] as MediaItem2).projectId).exists())
    }
}
