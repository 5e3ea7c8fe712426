/*
 * Opens the input page from the shelf's add tile and tests saving a book. With nothing picked,
 * save is refused. With a file and name placed in the view model and the second default cover
 * chosen, save stores one BookShelf row and finishes the page. The shelf then refreshes to show
 * the new book ahead of the add tile.
 */
package com.ixneren.freenovelreader.module.reader.home_page.tab2

import android.os.Looper
import com.ahzy.base.arch.fragment.FragmentContainActivity
import com.ixneren.freenovelreader.data.bean.BookShelf
import com.ixneren.freenovelreader.databinding.ReaderAdapterBookItemBinding
import com.ixneren.freenovelreader.module.reader.home_tab.ReaderHomeTabActivity
import com.ixneren.freenovelreader.module.reader.splash.ReaderSplashActivity
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReaderInputFragmentTest {

    @Test
    fun savesThePickedBookAndTheShelfRefreshes() {
        val splash = Robolectric.buildActivity(ReaderSplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val tabs = Robolectric.buildActivity(ReaderHomeTabActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        tabs.binding.tabhost.currentTab = 1
        shadowOf(Looper.getMainLooper()).idle()
        val shelf = tabs.supportFragmentManager.findFragmentByTag("1") as ReaderBookFragment
        // With no saved rows, the add tile is the only cell and sits at position 0.
        val addTile = shelf.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        DataBindingUtil.getBinding<ReaderAdapterBookItemBinding>(addTile)!!.ivIcon.performClick()
        val activity = Robolectric.buildActivity(FragmentContainActivity::class.java, shadowOf(tabs).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.single() as ReaderInputFragment

        // No file picked: the save button is refused, nothing saved, the page stays.
        val save = (page.binding.tvFileName.parent as android.view.ViewGroup).getChildAt(2)
        save.performClick()
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast())
        // A refused save writes nothing and the page stays open.
        assertTrue(LitePal.findAll(BookShelf::class.java).isEmpty())
        assertFalse(activity.isFinishing)

        // What the txt import leaves in the view model: the copied file and its name.
        val file = File(activity.getExternalFilesDir("NOVEL"), "样书").apply { writeText("第一章\n正文") }
        page.getViewModel().selectedFile.value = file
        page.getViewModel().bookName.value = "样书"
        // Choosing the second default cover is what makes coverIndex 2 below.
        page.binding.ivDefault2.performClick()
        save.performClick()
        // Idling lets the save and the shelf refresh posted to the main looper complete before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()

        val row = LitePal.findAll(BookShelf::class.java).single()
        assertEquals("样书", row.txtName)
        assertEquals(file.absolutePath, row.txtPath)
        assertEquals(2, row.coverIndex)
        assertTrue(activity.isFinishing)
        // Two items are the new book and the add tile, with the book first.
        assertEquals(2, shelf.getViewModel().items.size)
        assertEquals("样书", shelf.getViewModel().items[0].data.txtName)
    }
}
