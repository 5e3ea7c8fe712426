/*
 * Drives the launcher splash screen from what it reads out of the "file" shared preferences. With
 * a password saved, the test expects the saved icon, a hidden title, a moving progress bar and
 * then the calculator hosted in FragmentContainActivity. With no password, it expects a visible
 * title and the BottomTabFragment screen. Robolectric gives each test a fresh application, so the
 * values written in the first test are not seen by the second.
 */
package com.ixneren.freenovelreader.module.splash

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.ahzy.base.arch.fragment.FragmentContainActivity
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.module.splash.calculator.CalculatorFragment
import com.ixneren.freenovelreader.module.tab.BottomTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("file", Context.MODE_PRIVATE)

    @Test
    fun showsSavedIconRunsProgressThenOpensCalculatorWhenPasswordSet() {
        // commit() writes synchronously, so both values are stored before setup() runs the
        // activity's onCreate.
        prefs().edit().putInt("icon_status", 3).putString("file_password", "1234").commit()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        val icon = activity.findViewById<ImageView>(R.id.id_loading)
        assertEquals(R.drawable.bn2_icon_s, shadowOf(icon.drawable).createdFromResId)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.id_load_title).visibility)

        // Real time passes first, then the main looper runs what has been posted, and only after
        // that is the bar's progress read.
        Thread.sleep(400)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.findViewById<ProgressBar>(R.id.progress_bar).progress > 0)

        // Three seconds of looper time take the splash past its end, when it starts the next
        // screen and finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FragmentContainActivity::class.java.name, next.component!!.className)
        // The fragment to host is passed by class name as a string extra, so the check compares
        // names rather than instances.
        assertEquals(CalculatorFragment::class.java.name, next.getStringExtra(FragmentContainActivity.INTENT_FRAGMENT_NAME))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun opensVaultMainScreenWhenNoPassword() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.id_load_title).visibility)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(BottomTabFragment::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
