/*
 * Checks, on the Application that Robolectric creates, that a positive install_time sits in the
 * "file" preferences (a missing key reads as 0 and fails) and that analytics.AppContextHolder
 * returns that same instance.
 */
package com.ixneren.freenovelreader

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun startWritesInstallTime() {
        val app = RuntimeEnvironment.getApplication() as App
        assertTrue(app.getSharedPreferences("file", Context.MODE_PRIVATE).getLong("install_time", 0) > 0)
        assertTrue(analytics.AppContextHolder.getContext() === app)
    }
}
