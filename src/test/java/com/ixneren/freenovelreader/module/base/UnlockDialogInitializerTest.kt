/*
 * Reaches the home page as the app does: the splash runs for three simulated seconds, the activity
 * it starts is built as the main screen, and the home fragment is taken from its content layout.
 * An UnlockDialogInitializer is bound through DialogHelper and shown over that fragment, with a
 * callback that records an unlock; its data binding gives access to the buttons. The ad button
 * must leave the function locked and the dialog showing. The VIP button must start
 * FragmentContainActivity hosting VipFragment, still without calling the callback.
 */
package com.ixneren.freenovelreader.module.base

import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.viewbinding.ViewBinding
import com.ahzy.base.arch.fragment.FragmentContainActivity
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.databinding.DialogUnlockFunctionBinding
import com.ixneren.freenovelreader.module.home_page.HomePageFragment
import com.ixneren.freenovelreader.module.mine.vip.VipFragment
import com.ixneren.freenovelreader.module.splash.SplashActivity
import com.ixneren.freenovelreader.module.tab.BottomTabFragment
import com.ixneren.freenovelreader.util.CheckLoginAndVip
import com.rainy.dialog.DialogHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UnlockDialogInitializerTest {

    @After
    fun reset() {
        // Clearing this static field after each test stops a value set during one test from
        // reaching the next, since all tests run in the same process.
        CheckLoginAndVip.CheckLoginAndVipFragment.instance = null
    }

    @Test
    fun rewardAdFailsAndVipOpensTheVipCheck() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val main = Robolectric.buildActivity(BottomTabFragment::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = main.supportFragmentManager.findFragmentById(R.id.contentLayout) as HomePageFragment
        var unlocked = false
        val dialog = DialogHelper.bindDialog<ViewBinding>(UnlockDialogInitializer(home) { unlocked = true })
        dialog.show(home)
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog's root view carries its data binding, which gives direct access to the unlock
        // buttons clicked below.
        val binding = DataBindingUtil.getBinding<DialogUnlockFunctionBinding>(dialog.requireView())!!

        // No reward ad shows, so the function stays locked and the dialog stays.
        binding.unlockAd.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, unlocked)
        assertTrue(dialog.dialog!!.isShowing)

        binding.unlockVip.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(FragmentContainActivity::class.java.name, intent.component!!.className)
        assertEquals(VipFragment::class.java.name, intent.getStringExtra(FragmentContainActivity.INTENT_FRAGMENT_NAME))
        assertEquals(false, unlocked)
    }
}
