/*
 * Reaches the list page through the first banner of the reader home tab. It checks that the page
 * lists every catalogue book whose man flag is false, in catalogue order. It also checks that
 * tapping a row opens the detail page with that book as a parcelable extra.
 */
package com.ixneren.freenovelreader.module.reader.home_page.tab1

import android.os.Looper
import android.view.ViewGroup
import com.ahzy.base.arch.fragment.FragmentContainActivity
import com.ixneren.freenovelreader.module.reader.home_tab.ReaderHomeTabActivity
import com.ixneren.freenovelreader.module.reader.splash.ReaderSplashActivity
import com.ixneren.freenovelreader.util.Book
import com.ixneren.freenovelreader.util.NovelCatalog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReaderListFragmentTest {

    @Test
    fun listsTheCatalogueOfOneKindAndOpensABooksDetail() {
        val splash = Robolectric.buildActivity(ReaderSplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val tabs = Robolectric.buildActivity(ReaderHomeTabActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = tabs.supportFragmentManager.findFragmentByTag("0") as ReaderHomeFragment
        ((home.binding.tip1RecyclerView.parent as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0).performClick()

        val activity = Robolectric.buildActivity(FragmentContainActivity::class.java, shadowOf(tabs).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.supportFragmentManager.fragments.single() as ReaderListFragment
        val women = NovelCatalog.books.filter { !it.man }
        // The view model's items must equal the filtered catalogue in order, not just in size.
        assertEquals(women, list.getViewModel().items)
        val recycler = list.binding.recyclerView
        assertEquals(women.size, recycler.adapter!!.itemCount)

        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the !! fails fast if row 2 is off screen.
        recycler.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ReaderDetailFragment::class.java.name, next.getStringExtra(FragmentContainActivity.INTENT_FRAGMENT_NAME))
        // The extra for position 2 must be the third book of the filtered list.
        assertEquals(women[2], next.getParcelableExtra("reader_detail_article", Book::class.java))
    }
}
