/*
 * Drives the drafts list in ClipFragment through its row callbacks on two on-disk drafts.
 * openDraftsList creates the draft folders before the fragment is attached, then waits until the
 * list holds both entries and row 1 has a view holder. One test covers long-press selection mode
 * and the tap that opens the editor. The other covers the row menu's delete with its confirm
 * dialog. waitFor polls because loading and deleting finish asynchronously.
 */
package app.ui.callbacks

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.huawei.hms.videoeditor.fragment.ClipFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity
import dialog.DeleteDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ClipRowCallbacksTest {
    /**
     * Polls at most 200 times, idling the main looper and then sleeping 10 ms each round, so it
     * gives up after roughly two seconds with an AssertionError.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** The drafts list over two drafts, once both rows are laid out. */
    private fun openDraftsList(): ClipFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java, Intent()).setup().get()
        // The folders are created before the fragment is added, so the list finds both drafts on
        // its first load.
        listOf("first", "second").forEach { File(activity.filesDir, "videoeditor/drafts/$it").mkdirs() }
        val fragment = ClipFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Waiting for row 1's view holder as well as the list size ensures rows are laid out
        // before any test clicks them.
        waitFor { fragment.clipList.size == 2 && fragment.contentList.findViewHolderForAdapterPosition(1) != null }
        return fragment
    }

    @Test
    fun longPressSelectsRowsAndATapOutsideSelectionOpensTheDraft() {
        val fragment = openDraftsList()
        val activity = fragment.requireActivity()
        fun row(position: Int): View {
            // Lets the list lay out its rows again after a change.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            return fragment.contentList.findViewHolderForAdapterPosition(position)!!.itemView
        }

        // A long press enters selection mode; taps then toggle rows and the counter follows.
        assertTrue(row(0).performLongClick())
        assertEquals(View.VISIBLE, fragment.selectLayout.visibility)
        row(1).performClick()
        // The selection holds the exact list item, and the counter text reads "1 selected".
        assertEquals(listOf(fragment.clipList[1]), fragment.recordAdapter.selectList)
        assertEquals("1 selected", fragment.selectNumText.text.toString())
        // A second tap on the same row deselects it, emptying the selection.
        row(1).performClick()
        assertTrue(fragment.recordAdapter.selectList.isEmpty())
        // No activity may start while selection mode is on, even though rows were tapped.
        assertNull(shadowOf(activity).nextStartedActivity)

        // Outside selection mode a tap opens the editor on that draft.
        fragment.clearSelection()
        row(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoClipsActivity::class.java.name, started.component!!.className)
        // The editor intent carries view type 3, the self-mode flag and the tapped draft's
        // projectId.
        assertEquals(3, started.getIntExtra("clipsViewType", 0))
        assertTrue(started.getBooleanExtra("extra_from_self_mode", false))
        assertEquals((fragment.clipList[0] as MediaItem2).projectId, started.getStringExtra("projectId"))
    }

    @Test
    fun aRowsMenuDeletesThatDraftAfterTheConfirm() {
        val fragment = openDraftsList()
        val drafts = File(fragment.requireActivity().filesDir, "videoeditor/drafts")
        val second = fragment.clipList[1] as MediaItem2
        val row = fragment.contentList.findViewHolderForAdapterPosition(1)!!.itemView

        // The listener is given the adapter, the item and its position; opening it must show the
        // fragment's popup for that item.
        ShowClipMenuClickListener(fragment.recordAdapter, second, 1).onClick(row)
        val menu = fragment.fragmentHelper
        assertTrue(menu.isShowing)
        assertSame(second, menu.item)

        // The same popup serves the next row that opens it.
        menu.dismiss()
        ShowClipMenuClickListener(fragment.recordAdapter, second, 1).onClick(row)
        assertSame(menu, fragment.fragmentHelper)

        // Tapping delete hides the popup and opens a DeleteDialog; the draft is only removed once
        // the dialog's delete button is pressed.
        menu.deleteView.performClick()
        assertFalse(menu.isShowing)
        (ShadowDialog.getLatestDialog() as DeleteDialog).deleteButton.performClick()
        // Deletion completes asynchronously, so the test polls until the list shrinks to one
        // entry.
        waitFor { fragment.clipList.size == 1 }
        // Only the second draft's folder is removed from disk, and the first one's folder remains.
        assertFalse(File(drafts, second.projectId).exists())
        assertTrue(File(drafts, (fragment.clipList[0] as MediaItem2).projectId).exists())
    }
}
