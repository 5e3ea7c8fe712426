/*
 * Starts the reader flavour through its splash into the tab activity and checks the first tab.
 * That tab has three horizontal rows, each holding the first three catalogue books that carry one
 * flag. Two banners open the list page for the two kinds of book, and a book tap opens the detail
 * page bound to that book. The expected rows are computed from NovelCatalog.books with the same
 * filters, so the test follows changes to the catalogue.
 */
package com.ixneren.freenovelreader.module.reader.home_page.tab1

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.arch.fragment.FragmentContainActivity
import com.ixneren.freenovelreader.module.reader.adapter.HomeAdapter
import com.ixneren.freenovelreader.module.reader.home_tab.ReaderHomeTabActivity
import com.ixneren.freenovelreader.module.reader.splash.ReaderSplashActivity
import com.ixneren.freenovelreader.util.Book
import com.ixneren.freenovelreader.util.NovelCatalog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReaderHomeFragmentTest {

    @Test
    fun showsThreeRowsOfCatalogueBooksAndOpensListsAndDetails() {
        val splash = Robolectric.buildActivity(ReaderSplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val activity = Robolectric.buildActivity(ReaderHomeTabActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Tab fragments are tagged with their index as a string, and "0" is the first tab.
        val home = activity.supportFragmentManager.findFragmentByTag("0") as ReaderHomeFragment
        val binding = home.binding

        val rows = listOf(binding.tip1RecyclerView, binding.tip2RecyclerView, binding.tip3RecyclerView)
        // Flags are in row order: row i expects, in catalogue order, the books whose flag i is
        // true, capped at three.
        val flags = listOf<(Book) -> Boolean>({ it.homeHot }, { it.homeLove }, { it.homeXH })
        rows.forEachIndexed { i, row ->
            assertEquals(NovelCatalog.books.filter(flags[i]).take(3), (row.adapter as HomeAdapter).list)
            // A child count of 3 shows that all three cells were actually laid out, not just held
            // by the adapter.
            assertEquals(3, row.childCount)
        }

        // The banner container is the first child of the layout that also holds the rows.
        val banners = (binding.tip1RecyclerView.parent as ViewGroup).getChildAt(0) as ViewGroup
        banners.getChildAt(0).performClick()
        var next = shadowOf(activity).nextStartedActivity
        assertEquals(ReaderListFragment::class.java.name, next.getStringExtra(FragmentContainActivity.INTENT_FRAGMENT_NAME))
        // The first banner passes 1 and the second passes 0; the default of -1 would show that the
        // extra is missing.
        assertEquals(1, next.getIntExtra("reader_list_article_man", -1))
        banners.getChildAt(1).performClick()
        next = shadowOf(activity).nextStartedActivity
        assertEquals(ReaderListFragment::class.java.name, next.getStringExtra(FragmentContainActivity.INTENT_FRAGMENT_NAME))
        assertEquals(0, next.getIntExtra("reader_list_article_man", -1))

        // The expected book is the second entry of the second row, read before the click so it can
        // be compared with the detail page.
        val book = (binding.tip2RecyclerView.adapter as HomeAdapter).list[1]
        binding.tip2RecyclerView.getChildAt(1).performClick()
        next = shadowOf(activity).nextStartedActivity
        assertEquals(ReaderDetailFragment::class.java.name, next.getStringExtra(FragmentContainActivity.INTENT_FRAGMENT_NAME))
        val detailHost = Robolectric.buildActivity(FragmentContainActivity::class.java, next).setup().get()
        val detail = detailHost.supportFragmentManager.fragments.single() as ReaderDetailFragment
        // The detail view model must hold a book equal to the tapped one, which shows it came
        // through the intent intact.
        assertEquals(book, (detail.getViewModel() as ReaderDetailViewModel).article.value)
        // The name view is reached by position: the second child of the root's second child.
        val shownName = ((detail.requireView() as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(1) as android.widget.TextView
        assertEquals(book.name, shownName.text.toString())
    }
}
