package prefs

import android.app.Application

/**
 * Hands out the running Application, for delegates that open preferences lazily.
 */
object TimeLapseHelper {
    val applicationProvider: () -> Application = { analytics.AppContextHolder.appContext as Application }
}
