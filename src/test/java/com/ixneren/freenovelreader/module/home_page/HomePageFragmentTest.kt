package com.ixneren.freenovelreader.module.home_page

import android.os.Looper
import android.view.ViewGroup
import com.ahzy.base.arch.fragment.FragmentContainActivity
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.module.home_page.password.SetPasswordExplainFragment
import com.ixneren.freenovelreader.module.home_page.privacy_novel.PrivacyNovelListFragment
import com.ixneren.freenovelreader.module.home_page.privacy_video.PrivacyVideoListFragment
import com.ixneren.freenovelreader.module.home_page.set_logo.SetLogoFragment
import com.ixneren.freenovelreader.module.splash.SplashActivity
import com.ixneren.freenovelreader.module.tab.BottomTabFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomePageFragmentTest {

    @Test
    fun entriesOpenNovelsVideosPasswordAndLogoScreens() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val activity = Robolectric.buildActivity(BottomTabFragment::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.findFragmentById(R.id.contentLayout) as HomePageFragment
        val entries = home.requireView() as ViewGroup

        val opened = listOf(0, 1, 2, 3).map { index ->
            entries.getChildAt(index).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(FragmentContainActivity::class.java.name, intent.component!!.className)
            intent.getStringExtra(FragmentContainActivity.INTENT_FRAGMENT_NAME)
        }
        assertEquals(
            listOf(PrivacyNovelListFragment::class.java.name, PrivacyVideoListFragment::class.java.name,
                SetPasswordExplainFragment::class.java.name, SetLogoFragment::class.java.name),
            opened
        )
    }
}
