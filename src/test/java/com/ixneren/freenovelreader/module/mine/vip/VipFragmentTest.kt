/*
 * Covers the VIP flow in two tests. The first opens the VIP page from the mine tab with a
 * config-driven countdown and a recheck button. The second exercises the access gate in
 * CheckLoginAndVip, which passes at once while auditing and otherwise launches the VIP page and
 * reports its result to a callback. Both tests share a config map reached by reflection and a
 * static CheckLoginAndVipFragment instance, so reset clears both after each test to keep one
 * test's state from reaching the next. openMain supplies the common start by running the splash
 * until it has launched the main tab activity.
 */
package com.ixneren.freenovelreader.module.mine.vip

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.ahzy.base.arch.fragment.FragmentContainActivity
import com.ahzy.common.util.SecureWindowUtil
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.databinding.FragmentVipBinding
import com.ixneren.freenovelreader.module.mine.MineFragment
import com.ixneren.freenovelreader.module.splash.SplashActivity
import com.ixneren.freenovelreader.module.tab.BottomTabFragment
import com.ixneren.freenovelreader.util.CheckLoginAndVip
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VipFragmentTest {

    /** The app config the ahzy stand-in delivers (empty there); set from test code only. */
    @Suppress("UNCHECKED_CAST")
    private val config = SecureWindowUtil::class.java.getDeclaredField("CONFIG").apply { isAccessible = true }.get(null) as MutableMap<String, String>

    @After
    fun reset() {
        config.clear()
        // Clearing the static instance keeps a fragment attached to one test's activity from being
        // reused by the next.
        CheckLoginAndVip.CheckLoginAndVipFragment.instance = null
    }

    private fun openMain(): BottomTabFragment {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return Robolectric.buildActivity(BottomTabFragment::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    @Test
    fun mineVipEntryOpensTheVipPageWithItsCountdownAndRecheck() {
        // With days 7 and an install time one day and one second ago, the remaining time is 7 days
        // minus 1 day minus 1 second, which is 5 days 23:59:59. The assertion below therefore
        // checks the prefix up to the minutes and leaves the seconds unchecked, since the clock
        // keeps moving.
        config["days"] = "7"
        val day = 24 * 60 * 60 * 1000L
        RuntimeEnvironment.getApplication().getSharedPreferences("file", Context.MODE_PRIVATE)
            .edit().putLong("install_time", System.currentTimeMillis() - day - 1000).commit()
        val main = openMain()
        // Switching to the mine tab needs the idle that follows before the fragment can be looked
        // up in contentLayout.
        main.binding.llTabMine.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.supportFragmentManager.findFragmentById(R.id.contentLayout) as MineFragment
        (mine.requireView() as ViewGroup).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val intent = shadowOf(main).nextStartedActivity
        // FragmentContainActivity is told which fragment to host through this string extra, so the
        // class name identifies the page.
        assertEquals(VipFragment::class.java.name, intent.getStringExtra(FragmentContainActivity.INTENT_FRAGMENT_NAME))
        val vipPage = Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val vip = vipPage.supportFragmentManager.fragments.single() as VipFragment
        val binding = vip.getViewBinding<FragmentVipBinding>()
        assertTrue(binding.tvPayActivityRemaining.text.toString(), binding.tvPayActivityRemaining.text.startsWith("活动结束时间05天23:59:"))
        assertEquals(View.VISIBLE, binding.priceRecyclerView.visibility)

        // Without VIP the recheck shows a toast and leaves the page's result at RESULT_CANCELED.
        binding.reCheckVip.performClick()
        assertEquals("not VIP", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_CANCELED, shadowOf(vipPage).resultCode)
    }

    @Test
    fun checkAccessPassesWhileAuditingElseOpensTheVipPage() {
        val activity = openMain() as FragmentActivity
        // Declared var so each phase collects into a fresh list.
        var results = mutableListOf<Boolean>()

        // While auditing, the callback receives true synchronously and no activity is started.
        config["auditing"] = "true"
        CheckLoginAndVip.checkAccess(activity) { results.add(it) }
        assertEquals(listOf(true), results)
        assertNull(shadowOf(activity).nextStartedActivity)

        // With the config cleared the gate no longer passes at once and starts the VIP page once
        // the looper runs.
        config.clear()
        results = mutableListOf()
        CheckLoginAndVip.checkAccess(activity) { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(VipFragment::class.java.name, intent.getStringExtra(FragmentContainActivity.INTENT_FRAGMENT_NAME))
        // The VIP page closes unpaid: the caller is refused.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, null)
        // The one-second idle lets the delivered result reach the callback before the list is
        // checked for exactly one false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(false), results)
    }
}
