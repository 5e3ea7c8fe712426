/*
 * Opens the BottomTabFragment screen from the intent the splash fires when no password is saved.
 * It then checks which fragment fills contentLayout and how the two tab rows are coloured and
 * iconed. Clicking a row swaps the fragment and moves the selected colour and icon to that row. A
 * back press right after opening finishes the screen without switching fragments.
 */
package com.ixneren.freenovelreader.module.tab

import android.os.Looper
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.module.home_page.HomePageFragment
import com.ixneren.freenovelreader.module.mine.MineFragment
import com.ixneren.freenovelreader.module.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BottomTabFragmentTest {

    @Test
    fun showsHomeAndMineTabsAndSwitchesBetweenThem() {
        // From the launcher: no password is set, so the splash opens the vault main screen.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val activity = Robolectric.buildActivity(BottomTabFragment::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // Fragment transactions commit asynchronously on the main looper, so it is drained before
        // contentLayout is read.
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.binding
        // color_text_normal marks the selected tab's text and color_navi_text the other tab's, as
        // every colour check below pairs them.
        val selected = activity.getColor(R.color.color_text_normal)
        val unselected = activity.getColor(R.color.color_navi_text)

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.contentLayout) is HomePageFragment)
        assertEquals(selected, binding.tvTabHome.currentTextColor)
        assertEquals(unselected, binding.tvTabMine.currentTextColor)

        // Each click is followed by idle() so the fragment replacement has run before the
        // assertions read it.
        binding.llTabMine.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.contentLayout) is MineFragment)
        assertEquals(unselected, binding.tvTabHome.currentTextColor)
        assertEquals(selected, binding.tvTabMine.currentTextColor)
        // Icons are checked by the resource each drawable was created from, since the drawables
        // themselves are new objects on each switch.
        assertEquals(R.drawable.icon_main_tab_mine_sel, shadowOf(binding.ivTabMine.drawable).createdFromResId)
        assertEquals(R.drawable.icon_main_tab_home_deselect, shadowOf(binding.ivTabHome.drawable).createdFromResId)

        binding.llTabHome.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.contentLayout) is HomePageFragment)
        assertEquals(selected, binding.tvTabHome.currentTextColor)
        assertEquals(unselected, binding.tvTabMine.currentTextColor)
        assertEquals(R.drawable.icon_main_tab_home_sel, shadowOf(binding.ivTabHome.drawable).createdFromResId)
    }

    @Test
    fun backRightAfterOpeningLeavesTheScreenWithHomeStillShown() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val activity = Robolectric.buildActivity(BottomTabFragment::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The back press goes through the dispatcher, as a system back would. Home staying in
        // contentLayout while the activity finishes shows the press ended the screen rather than
        // changing fragments.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.contentLayout) is HomePageFragment)
        assertTrue(activity.isFinishing)
    }
}
