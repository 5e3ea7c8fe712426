/*
 * Opens the reader tab activity's fourth tab and checks that the mine page shows version "1.0" and
 * the email string resource, and that tapping its mine view opens the VIP page inside
 * FragmentContainActivity.
 */
package com.ixneren.freenovelreader.module.reader.home_page.tab4

import android.os.Looper
import com.ahzy.base.arch.fragment.FragmentContainActivity
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.module.mine.vip.VipFragment
import com.ixneren.freenovelreader.module.reader.home_tab.ReaderHomeTabActivity
import com.ixneren.freenovelreader.module.reader.splash.ReaderSplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReaderMineFragmentTest {

    @Test
    fun showsVersionAndEmailAndOpensTheVipPage() {
        val splash = Robolectric.buildActivity(ReaderSplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val activity = Robolectric.buildActivity(ReaderHomeTabActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // Tab 2 is selected and idled before tab 3, so the mine fragment is added under tag "3"
        // after the intro tab.
        activity.binding.tabhost.currentTab = 2
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.tabhost.currentTab = 3
        shadowOf(Looper.getMainLooper()).idle()
        val mine = activity.supportFragmentManager.findFragmentByTag("3") as ReaderMineFragment
        // The cast to the generated binding type gives typed access to versionTv, emailTv and
        // mine.
        val binding = mine.binding as com.ixneren.freenovelreader.databinding.FragmentReaderMineBinding

        assertEquals("1.0", binding.versionTv.text.toString())
        assertEquals(activity.getString(R.string.reader_mine_email), binding.emailTv.text.toString())
        binding.mine.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(VipFragment::class.java.name, next.getStringExtra(FragmentContainActivity.INTENT_FRAGMENT_NAME))
    }
}
