/*
 * Drives the drafts-list fragment inside a bare activity through loading, selection mode, select
 * all, a confirmed delete and back. Three draft folders are written under
 * filesDir/videoeditor/drafts before the fragment is added. Results reach the list as posted
 * messages, so each check on clipList goes through waitFor, which pumps the main looper.
 */
package com.huawei.hms.videoeditor.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import dialog.DeleteDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ClipFragmentTest {
    /**
     * Tries up to 200 times with 10 ms sleeps, about two seconds in all. It idles the looper
     * before each check so that posted updates are applied before the condition reads them.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun listSelectAllDeleteAfterConfirmAndBack() {
        val controller = Robolectric.buildActivity(
            FragmentActivity::class.java, Intent().putExtra("fromHome", true)).setup()
        val activity = controller.get()
        val drafts = File(activity.filesDir, "videoeditor/drafts")
        listOf("first", "second", "third").forEach { File(drafts, it).mkdirs() }
        // Only "second" gets a file, so the list must load drafts with and without a cover, and
        // the delete must remove a folder that is not empty.
        File(drafts, "second/cover.png").writeText("x")

        val fragment = ClipFragment()
        // commitNow attaches the fragment synchronously, so its views exist for the checks that
        // follow.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { fragment.clipList.size == 3 }
        assertEquals(3, fragment.contentList.adapter!!.itemCount)
        assertEquals(View.GONE, fragment.noDraftText.visibility)
        assertEquals(View.VISIBLE, fragment.backButton.visibility)

        // The drafts title enters selection mode; select all picks every draft.
        fragment.draftClipText.performClick()
        assertEquals(View.VISIBLE, fragment.selectLayout.visibility)
        assertEquals(View.GONE, fragment.backButton.visibility)
        fragment.selectAllButton.performClick()
        assertEquals(3, fragment.recordAdapter.selectList.size)
        assertTrue(fragment.selectAllButton.isSelected)
        assertEquals("Deselect all", fragment.selectAllButton.text.toString())
        assertEquals("3 selected", fragment.selectNumText.text.toString())
        assertTrue(fragment.deleteButton.isSelected)

        // Delete asks first; Delete in the dialog removes the drafts and leaves selection mode.
        fragment.deleteButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DeleteDialog
        assertTrue(dialog.isShowing)
        // Nothing is removed until the dialog's own delete button is pressed.
        assertTrue(File(drafts, "first").exists())
        dialog.deleteButton.performClick()
        waitFor { fragment.clipList.isEmpty() }
        assertFalse(File(drafts, "second").exists())
        assertEquals(View.VISIBLE, fragment.noDraftText.visibility)
        // After the delete, the selection bar is expected to be INVISIBLE rather than GONE, while
        // the back button shows again.
        assertEquals(View.INVISIBLE, fragment.selectLayout.visibility)
        assertEquals(View.VISIBLE, fragment.backButton.visibility)

        fragment.backButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
