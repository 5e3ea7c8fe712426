/*
 * Reaches the calculator the way the app does: the splash runs out with a password saved, and the
 * test starts the intent it fires. It then presses the on-screen keys by their labels. Typing the
 * saved "1234" is expected to start the BottomTabFragment screen. Partial, wrong or
 * percent-and-result input leaves the calculator in place with no activity started.
 */
package com.ixneren.freenovelreader.module.splash.calculator

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ahzy.base.arch.fragment.FragmentContainActivity
import com.ixneren.freenovelreader.module.splash.SplashActivity
import com.ixneren.freenovelreader.module.tab.BottomTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CalculatorFragmentTest {

    /** From the launcher: the splash runs out and opens the calculator, since a password is set. */
    private fun openCalculator(): FragmentContainActivity {
        RuntimeEnvironment.getApplication().getSharedPreferences("file", Context.MODE_PRIVATE)
            .edit().putString("file_password", "1234").commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The host activity is built from the splash's own intent, so it creates the fragment
        // named in that intent's extra.
        val intent: Intent = shadowOf(splash).nextStartedActivity
        return Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()
    }

    /**
     * Searches the view tree depth first for a clickable TextView whose text equals the label and
     * takes the first match in child order. It returns null when no key carries that label.
     */
    private fun key(root: View, label: String): View? = when {
        root is TextView && root.text.toString() == label && root.isClickable -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { key(root.getChildAt(it), label) }
        else -> null
    }

    private fun tap(activity: FragmentContainActivity, digits: String) {
        val root = activity.window.decorView
        digits.forEach {
            // A missing key makes !! throw, failing the test at that label. The 600 ms of looper
            // time after each press let delayed work from that press run before the next one.
            key(root, it.toString())!!.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        }
    }

    @Test
    fun digitsBuildTheInputAndTheSavedPasswordOpensTheVault() {
        val activity = openCalculator()
        val fragment = activity.supportFragmentManager.fragments.single() as CalculatorFragment

        tap(activity, "12")
        assertEquals("12", fragment.getViewModel().input.value)
        assertNull(shadowOf(activity).nextStartedActivity)

        // With "34" the input reaches the saved "1234", which starts the vault screen.
        tap(activity, "34")
        assertEquals(BottomTabFragment::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun percentAndResultKeysSoAWrongEntryCanBeLeft() {
        val activity = openCalculator()
        val input = (activity.supportFragmentManager.fragments.single() as CalculatorFragment).getViewModel().input

        // On empty input neither key changes anything, so the input stays "".
        tap(activity, "%=")
        assertEquals("", input.value)
        // "50%" divides by 100, so 50 becomes 0.5.
        tap(activity, "50%")
        assertEquals("0.5", input.value)

        tap(activity, "7391=")
        assertNull(shadowOf(activity).nextStartedActivity)
        // Even after a wrong entry closed with "=", typing the password still opens the vault.
        tap(activity, "1234")
        assertEquals(BottomTabFragment::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun otherInputKeepsTheCalculator() {
        val activity = openCalculator()
        tap(activity, "12354")
        // "12354" begins like the password but never equals it, so nothing is started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
