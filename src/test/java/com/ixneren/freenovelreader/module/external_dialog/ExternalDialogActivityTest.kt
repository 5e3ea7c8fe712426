/*
 * Walks from the splash to the home screen, opens the private novels list from the home view's
 * first child, then starts ExternalDialogActivity from that list and builds it from the captured
 * intent. The test checks that the open button sends the user to the all-files access settings for
 * this package and finishes the dialog. It also checks that the close button of a separately built
 * instance finishes that instance.
 */
package com.ixneren.freenovelreader.module.external_dialog

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.ahzy.base.arch.fragment.FragmentContainActivity
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.module.home_page.HomePageFragment
import com.ixneren.freenovelreader.module.splash.SplashActivity
import com.ixneren.freenovelreader.module.tab.BottomTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExternalDialogActivityTest {

    /** From the start: the private novels list opens the dialog, as its import does without all-files access. */
    private fun openDialog(): ExternalDialogActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Three simulated seconds let the splash finish and start the main screen, whose intent is
        // read on the next line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val main = Robolectric.buildActivity(BottomTabFragment::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = main.supportFragmentManager.findFragmentById(R.id.contentLayout) as HomePageFragment
        (home.requireView() as ViewGroup).getChildAt(0).performClick()
        val list = Robolectric.buildActivity(FragmentContainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // What the list's import does without all-files access (StoragePermissionAction); Robolectric's
        // Environment has no external volume to answer isExternalStorageManager.
        ExternalDialogActivity.start(list)
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(ExternalDialogActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ExternalDialogActivity::class.java, intent).setup().get()
    }

    @Test
    fun openButtonOpensAllFilesAccessSettingsAndCloseDismisses() {
        val dialog = openDialog()
        dialog.binding.btnOpen.performClick()
        val settings = shadowOf(dialog).nextStartedActivity
        // The settings intent names this app with a package: URI in its data.
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", settings.action)
        assertEquals(Uri.parse("package:" + dialog.packageName), settings.data)
        assertTrue(dialog.isFinishing)

        // A second instance, built with no intent, shows that the close button works apart from
        // the path above.
        val again = Robolectric.buildActivity(ExternalDialogActivity::class.java).setup().get()
        again.binding.ivClose.performClick()
        assertTrue(again.isFinishing)
    }
}
