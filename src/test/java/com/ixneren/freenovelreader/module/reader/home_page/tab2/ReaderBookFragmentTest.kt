/*
 * Seeds two BookShelf rows through LitePal, opens the reader's second tab and checks the shelf
 * grid. The grid holds one cell per book plus a trailing add tile. The name field's editor action
 * renames a book, and select mode makes a tap toggle a book instead of opening it. The add tile
 * leaves select mode and opens the input page, and a normal tap opens PrivacyNovelActivity with
 * the book's path and name. Cells are reached through their data binding by adapter position, so
 * each lookup needs that position to be laid out.
 */
package com.ixneren.freenovelreader.module.reader.home_page.tab2

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import com.ahzy.base.arch.fragment.FragmentContainActivity
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.compose.PrivacyNovelActivity
import com.ixneren.freenovelreader.data.bean.BookShelf
import com.ixneren.freenovelreader.databinding.ReaderAdapterBookItemBinding
import com.ixneren.freenovelreader.module.reader.home_tab.ReaderHomeTabActivity
import com.ixneren.freenovelreader.module.reader.splash.ReaderSplashActivity
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReaderBookFragmentTest {

    @Test
    fun showsTheShelfRenamesSelectsAndOpensANovel() {
        BookShelf(txtPath = "/books/a", txtName = "甲").save()
        // Only the second book sets coverIndex, so the two cells show a default cover and cover 2.
        BookShelf(txtPath = "/books/b", txtName = "乙", coverIndex = 2).save()
        val splash = Robolectric.buildActivity(ReaderSplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val activity = Robolectric.buildActivity(ReaderHomeTabActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // The tab is switched in code, and the shelf fragment is then found under tag "1".
        activity.binding.tabhost.currentTab = 1
        shadowOf(Looper.getMainLooper()).idle()
        val shelf = activity.supportFragmentManager.findFragmentByTag("1") as ReaderBookFragment
        val recycler = shelf.binding.recyclerView
        val cell = { i: Int -> DataBindingUtil.getBinding<ReaderAdapterBookItemBinding>(recycler.findViewHolderForAdapterPosition(i)!!.itemView)!! }

        // Two books plus the add tile at the end give three items.
        assertEquals(3, recycler.adapter!!.itemCount)
        assertEquals("甲", cell(0).tvName.text.toString())
        // coverIndex 2 maps to reader_bg_book_2.
        assertEquals(R.drawable.reader_bg_book_2, shadowOf(cell(1).ivIcon.drawable).createdFromResId)
        // The last cell is the add tile, which shows reader_me_add__128dp instead of a cover.
        assertEquals(R.drawable.reader_me_add__128dp, shadowOf(cell(2).ivIcon.drawable).createdFromResId)

        // Rename: the name field's search action saves the trimmed name.
        cell(0).etName.setText(" 丙 ")
        // IME_ACTION_SEARCH is the action that triggers the save, and the spaces around the name
        // are stripped before it is stored.
        cell(0).etName.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The renamed row is stored first and the other row keeps its name.
        assertEquals(listOf("丙", "乙"), LitePal.findAll(BookShelf::class.java).map { it.txtName })

        // Select mode: a tap toggles the book instead of opening it.
        shelf.getViewModel().selectMode.value = true
        // Setting selectMode alone does not rebind the visible cell, so notifyItemChanged forces
        // row 1 to rebind and show its select overlay.
        recycler.adapter!!.notifyItemChanged(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, cell(1).rlSelect.visibility)
        cell(1).ivIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shelf.getViewModel().items[1].hasSelect)
        // A selected book shows reader_fai_48dp_3 in its select icon.
        assertEquals(R.drawable.reader_fai_48dp_3, shadowOf(cell(1).ivSel.drawable).createdFromResId)
        // In select mode a tap starts no activity.
        assertNull(shadowOf(activity).nextStartedActivity)

        // The add tile leaves select mode and opens the add page.
        cell(2).ivIcon.performClick()
        // The add tile sets selectMode to false explicitly, so the value is not null.
        assertEquals(false, shelf.getViewModel().selectMode.value)
        val add = shadowOf(activity).nextStartedActivity
        assertEquals(ReaderInputFragment::class.java.name, add.getStringExtra(FragmentContainActivity.INTENT_FRAGMENT_NAME))

        // With select mode off, tapping the first book opens the reader with that book's path and
        // name in extras.
        cell(0).ivIcon.performClick()
        val read = shadowOf(activity).nextStartedActivity
        assertEquals(PrivacyNovelActivity::class.java.name, read.component!!.className)
        assertEquals("/books/a", read.getStringExtra("path"))
        assertEquals("甲", read.getStringExtra("name"))
    }
}
