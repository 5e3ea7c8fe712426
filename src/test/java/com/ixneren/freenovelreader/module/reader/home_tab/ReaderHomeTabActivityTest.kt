/*
 * Checks that the reader tab activity starts on the home tab and that clicking each indicator,
 * found by its title text, shows the matching fragment. Tabs are visited in the order 1, 2, 3, 0,
 * so every click changes the tab, and the return to the first tab is checked too. The shown
 * fragment is looked up by a tag equal to the current tab index.
 */
package com.ixneren.freenovelreader.module.reader.home_tab

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.module.reader.home_page.tab1.ReaderHomeFragment
import com.ixneren.freenovelreader.module.reader.home_page.tab2.ReaderBookFragment
import com.ixneren.freenovelreader.module.reader.home_page.tab3.ReaderIntroFragment
import com.ixneren.freenovelreader.module.reader.home_page.tab4.ReaderMineFragment
import com.ixneren.freenovelreader.module.reader.splash.ReaderSplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReaderHomeTabActivityTest {

    @Test
    fun switchesBetweenItsFourTabs() {
        val splash = Robolectric.buildActivity(ReaderSplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val activity = Robolectric.buildActivity(ReaderHomeTabActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabhost = activity.binding.tabhost
        // The lambda reads currentTab on every call, so it always returns the fragment for the tab
        // in effect at that moment.
        val shown = { activity.supportFragmentManager.findFragmentByTag(tabhost.currentTab.toString()) }

        assertTrue(shown() is ReaderHomeFragment)
        // Titles and fragment classes line up by position with the visit order 1, 2, 3, 0.
        val titles = listOf(R.string.tab_book, R.string.tab_intro, R.string.tab_mine, R.string.tab_home)
        val expected = listOf(ReaderBookFragment::class.java, ReaderIntroFragment::class.java, ReaderMineFragment::class.java, ReaderHomeFragment::class.java)
        listOf(1, 2, 3, 0).forEachIndexed { i, tab ->
            // The tab's indicator: its title under its icon.
            (tabTitle(tabhost, activity.getString(titles[i]))!!.parent as View).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(tab, tabhost.currentTab)
            assertTrue(expected[i].isInstance(shown()))
            assertTrue(shown()!!.isVisible)
        }
    }

    /**
     * A depth-first search returns the first TextView whose text equals the title. It skips the
     * tabcontent container so that text inside a tab page cannot match, and it returns null when
     * nothing matches.
     */
    private fun tabTitle(view: View, title: String): TextView? = when {
        view is TextView && view.text == title -> view
        view is ViewGroup && view.id != android.R.id.tabcontent -> (0 until view.childCount).firstNotNullOfOrNull { tabTitle(view.getChildAt(it), title) }
        else -> null
    }
}
