/*
 * Drives the app from its splash screen through the home page into the icon picker. It checks that
 * picking the fourth icon and confirming in the restart dialog does three things: it enables
 * exactly the matching launcher alias, stores index 3 under "icon_status" in the "file"
 * preferences, and makes later splash screens show that icon. Everything runs on one Robolectric
 * main looper, so each click only takes effect after the looper is idled, and each new activity is
 * taken from the previous activity's shadow. A second pass reopens the picker and confirms without
 * tapping. A final loop writes every index directly and compares splash image bytes with each grid
 * entry's image.
 */
package com.ixneren.freenovelreader.module.home_page.set_logo

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.ahzy.base.arch.fragment.FragmentContainActivity
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.databinding.DialogSetAppIconBinding
import com.ixneren.freenovelreader.module.home_page.HomePageFragment
import com.ixneren.freenovelreader.module.splash.SplashActivity
import com.ixneren.freenovelreader.module.tab.BottomTabFragment
import com.rainy.dialog.CommonBindDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SetLogoFragmentTest {

    @Test
    fun chosenIconEnablesItsAliasAndTheSplashShowsIt() {
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advancing the main looper clock by three seconds lets delayed work posted by the splash
        // run, and the next line needs the splash to have started an activity by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The main screen is built from the exact intent the splash started, so any extras it
        // carries reach BottomTabFragment.
        val main = Robolectric.buildActivity(BottomTabFragment::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = main.supportFragmentManager.findFragmentById(R.id.contentLayout) as HomePageFragment
        (home.requireView() as ViewGroup).getChildAt(3).performClick()
        val setLogo = shadowOf(main).nextStartedActivity
        val activity = Robolectric.buildActivity(FragmentContainActivity::class.java, setLogo).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if the host holds anything other than exactly one fragment.
        val fragment = activity.supportFragmentManager.fragments.single() as SetLogoFragment

        // Nine icons; the stored choice (none yet: entry 0) is marked.
        val list = fragment.binding.recyclerView
        assertEquals(9, list.adapter!!.itemCount)
        assertEquals(true, fragment.getViewModel().logoList[0].selectStatus.get())
        // Tapping row 3 must move the selection: the flag on entry 0 is checked as cleared and
        // entry 3 as set, so only one entry is marked.
        list.getChildAt(3).performClick()
        assertEquals(false, fragment.getViewModel().logoList[0].selectStatus.get())
        assertEquals(true, fragment.getViewModel().logoList[3].selectStatus.get())
        shadowOf(Looper.getMainLooper()).idle()
        // The row is only rebound after the idle above, and then the selected row's background is
        // a ColorDrawable of color_text_normal.
        assertEquals(app.getColor(R.color.color_text_normal), (list.getChildAt(3).background as ColorDrawable).color)
        // An unselected row passes whether it has no background or a fully transparent one,
        // because let and takeIf fold a null drawable and a zero color to null.
        assertEquals(null, list.getChildAt(0).background?.let { (it as ColorDrawable).color.takeIf { c -> c != 0 } })

        // The replace button opens a CommonBindDialog as a child fragment, and the choice is only
        // applied by that dialog's restart button.
        fragment.binding.iconReplaceBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.childFragmentManager.fragments.single() as CommonBindDialog<*>
        DataBindingUtil.getBinding<DialogSetAppIconBinding>(dialog.requireView())!!.dialogRestart.performClick()

        // Builds the nine alias class names in grid order, the bare SplashActivity name and then
        // suffixes 1 to 8, so grid index 3 maps to SplashActivity3.
        val states = (listOf("") + (1..8).map { it.toString() }).map {
            app.packageManager.getComponentEnabledSetting(ComponentName(app, "${app.packageName}.module.splash.SplashActivity$it"))
        }
        // Every alias other than index 3 must be explicitly disabled, not left at its default
        // state.
        assertEquals(List(9) { if (it == 3) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED }, states)
        assertEquals(3, app.getSharedPreferences("file", Context.MODE_PRIVATE).getInt("icon_status", 0))

        val next = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // A fresh splash after the change loads bn2_icon_s for choice 3.
        assertEquals(R.drawable.bn2_icon_s, shadowOf(next.findViewById<ImageView>(R.id.id_loading).drawable).createdFromResId)

        // Reopened and applied with no tap, the stored choice stays.
        val reopened = Robolectric.buildActivity(FragmentContainActivity::class.java, setLogo).setup().get()
            .supportFragmentManager.fragments.single() as SetLogoFragment
        reopened.binding.iconReplaceBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val again = reopened.childFragmentManager.fragments.single() as CommonBindDialog<*>
        DataBindingUtil.getBinding<DialogSetAppIconBinding>(again.requireView())!!.dialogRestart.performClick()
        // Confirming without a tap keeps the stored 3 rather than resetting it to entry 0.
        assertEquals(3, app.getSharedPreferences("file", Context.MODE_PRIVATE).getInt("icon_status", 0))

        // For each of the nine choices, the splash shows the picture of the grid's icon.
        fun picture(id: Int) = app.resources.openRawResource(id).use { it.readBytes() }.toList()
        fragment.getViewModel().logoList.forEachIndexed { choice, logo ->
            app.getSharedPreferences("file", Context.MODE_PRIVATE).edit().putInt("icon_status", choice).commit()
            val shown = Robolectric.buildActivity(SplashActivity::class.java).setup().get().findViewById<ImageView>(R.id.id_loading)
            // The message names the failing index, for example "choice 5".
            assertEquals("choice $choice", picture(logo.imgRs), picture(shadowOf(shown.drawable).createdFromResId))
        }
    }
}
