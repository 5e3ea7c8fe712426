package com.ixneren.freenovelreader.module.home_page.password

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.ahzy.base.arch.fragment.FragmentContainActivity
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.databinding.DialogSetPasswordBinding
import com.ixneren.freenovelreader.module.home_page.HomePageFragment
import com.ixneren.freenovelreader.module.splash.SplashActivity
import com.ixneren.freenovelreader.module.splash.calculator.CalculatorFragment
import com.ixneren.freenovelreader.module.tab.BottomTabFragment
import com.rainy.dialog.CommonBindDialog
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SetPasswordFragmentTest {

    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("file", Context.MODE_PRIVATE)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun splashNext(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return shadowOf(splash).nextStartedActivity
    }

    /** From the start: splash, vault main, the home page's password entry, the explain screen. */
    private fun openExplain(): FragmentContainActivity {
        val main = Robolectric.buildActivity(BottomTabFragment::class.java, splashNext()).setup().get()
        idle()
        val home = main.supportFragmentManager.findFragmentById(R.id.contentLayout) as HomePageFragment
        (home.requireView() as ViewGroup).getChildAt(2).performClick()
        return Robolectric.buildActivity(FragmentContainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** Taps one of the explain screen's buttons and opens the set-password screen it starts. */
    private fun openSetPassword(explain: FragmentContainActivity, button: (SetPasswordExplainFragment) -> View): SetPasswordFragment {
        val fragment = explain.supportFragmentManager.fragments.single() as SetPasswordExplainFragment
        button(fragment).performClick()
        val activity = Robolectric.buildActivity(FragmentContainActivity::class.java, shadowOf(explain).nextStartedActivity).setup().get()
        idle()
        return activity.supportFragmentManager.fragments.single() as SetPasswordFragment
    }

    private fun type(fragment: SetPasswordFragment, digits: String) {
        val boxes = fragment.binding.run { listOf(etPassword1, etPassword2, etPassword3, etPassword4) }
        digits.forEachIndexed { i, digit -> boxes[i].setText(digit.toString()) }
        idle()
    }

    private fun SetPasswordExplainFragment.button(id: Int): View = requireView().findViewById<View>(id)!!

    @Test
    fun setTwiceConfirmsThenTheCalculatorAsksForIt() {
        val setPassword = openSetPassword(openExplain()) { it.button(R.id.btnOn) }
        assertEquals("输入新密码", setPassword.binding.setPasswordHint.text.toString())

        // A mismatch is refused and the first entry starts over.
        type(setPassword, "1234")
        assertEquals("再次输入密码", setPassword.binding.setPasswordHint.text.toString())
        type(setPassword, "5678")
        assertEquals("两次密码输入不一致，请重新输入", ShadowToast.getTextOfLatestToast())
        assertEquals("", prefs.getString("file_password", ""))

        type(setPassword, "1234")
        type(setPassword, "1234")
        assertEquals("1234", prefs.getString("file_password", ""))
        val dialog = setPassword.childFragmentManager.fragments.single() as CommonBindDialog<*>
        val dialogBinding = DataBindingUtil.getBinding<DialogSetPasswordBinding>(dialog.requireView())!!
        assertEquals("1234", dialogBinding.tvNewPassword.text.toString())
        dialogBinding.tvConfirm.performClick()
        assertEquals(BottomTabFragment::class.java.name, shadowOf(setPassword.requireActivity()).nextStartedActivity.component!!.className)

        // The next start goes through the calculator.
        val next = splashNext()
        assertEquals(CalculatorFragment::class.java.name, next.getStringExtra(FragmentContainActivity.INTENT_FRAGMENT_NAME))
    }

    @Test
    fun changingAndTurningOffAskForTheOldPassword() {
        prefs.edit().putString("file_password", "1234").commit()
        val explain = Robolectric.buildActivity(FragmentContainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), FragmentContainActivity::class.java)
                .putExtra(FragmentContainActivity.INTENT_FRAGMENT_NAME, SetPasswordExplainFragment::class.java.name)).setup().get()

        val change = openSetPassword(explain) { it.button(R.id.btnOn) }
        assertEquals("输入旧密码", change.binding.setPasswordHint.text.toString())
        type(change, "9999")
        assertEquals("密码验证失败，请重新输入", ShadowToast.getTextOfLatestToast())
        type(change, "1234")
        assertEquals("输入新密码", change.binding.setPasswordHint.text.toString())

        val off = openSetPassword(explain) { it.button(R.id.btnOff) }
        type(off, "9999")
        assertEquals("1234", prefs.getString("file_password", ""))
        type(off, "1234")
        assertEquals("", prefs.getString("file_password", ""))
        assertEquals("密码已关闭", ShadowToast.getTextOfLatestToast())
    }
}
