package com.ixneren.freenovelreader

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (app/start.sh), not a test: launches the manifest's launcher activity, lets the
 * splash run out, follows each screen the app opens and writes a PNG of each to target/screens/. Runs
 * only when the property app.start is set; app.start.password, when given, is stored as the vault
 * password first, so the start goes through the calculator (and types the password).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class AppStart {

    @Test
    fun start() {
        assumeTrue(System.getProperty("app.start") != null)
        val app = RuntimeEnvironment.getApplication()
        val password = System.getProperty("app.start.password", "")
        if (password.isNotEmpty()) {
            app.getSharedPreferences("file", Context.MODE_PRIVATE).edit().putString("file_password", password).commit()
        }
        val out = File("target/screens").apply { deleteRecursively(); mkdirs() }
        // The vault's splash, of the manifest's two launcher entries (the reader face's is the other).
        var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app, "com.ixneren.freenovelreader.module.splash.SplashActivity")
        var screen = 0
        while (intent != null && screen < 5) {
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent).setup().get()
            // Half a second in: the splash shows its icon and its progress has started.
            Thread.sleep(500)
            idle(Duration.ofMillis(500))
            if (password.isNotEmpty()) typePassword(activity, password)
            screen++
            val name = activity.javaClass.simpleName + (activity.intent.getStringExtra("INTENT_FRAGMENT_NAME")?.let { "-" + it.substringAfterLast('.') } ?: "")
            val file = File(out, "%02d-%s.png".format(screen, name))
            snapshot(activity, file)
            println("start: screen $screen ${intent.component!!.className} -> ${file.path}")
            // Let the screen run out (the splash ends after 3 s) and follow what it opens.
            idle(Duration.ofSeconds(4))
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    private fun idle(duration: Duration) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    /** On the calculator, taps the password's digits (before the snapshot, so it shows them). */
    private fun typePassword(activity: Activity, password: String) {
        val root = activity.window.decorView
        if (root.findViewsWithText(password.first().toString()).isEmpty()) return
        password.forEach { digit ->
            val keys = ArrayList<android.view.View>()
            root.findViewsWithText(keys, digit.toString(), android.view.View.FIND_VIEWS_WITH_TEXT)
            keys.firstOrNull { it.isClickable }?.performClick()
            idle(Duration.ofMillis(600))
        }
    }

    private fun android.view.View.findViewsWithText(text: String) =
        ArrayList<android.view.View>().also { findViewsWithText(it, text, android.view.View.FIND_VIEWS_WITH_TEXT) }.filter { it.isClickable }

    private fun snapshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
