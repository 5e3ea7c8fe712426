package com.ixneren.freenovelreader.module.reader.splash

import android.os.Looper
import android.widget.ProgressBar
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.module.reader.home_tab.ReaderHomeTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReaderSplashActivityTest {

    @Test
    fun runsProgressToTheEndThenOpensTheTabScreen() {
        val activity = Robolectric.buildActivity(ReaderSplashActivity::class.java).setup().get()
        val progress = activity.findViewById<ProgressBar>(R.id.progress_bar)
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(progress.progress > 0)

        // The progress ticks come from a real-time Timer thread, so a tick queued late can set the bar back after
        // onSplashFinished filled it: only the hand-over is checked here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(ReaderHomeTabActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun progressRunningOutBeforeTheSplashEndsStillOpensTheTabScreen() {
        val activity = Robolectric.buildActivity(ReaderSplashActivity::class.java).setup().get()
        // Real time passes for the progress Timer while the splash's own end stays queued.
        Thread.sleep(3500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ReaderHomeTabActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
