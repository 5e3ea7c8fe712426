package com.ixneren.freenovelreader

import android.app.Application
import android.content.Context

/**
 * The application: sets the app-context holder the code reads and records the install time that
 * the VIP page counts its days from.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        analytics.AppContextHolder.appContext = this
        org.litepal.LitePal.initialize(this)
        val prefs = getSharedPreferences("file", Context.MODE_PRIVATE)
        if (!prefs.contains("install_time")) {
            prefs.edit().putLong("install_time", System.currentTimeMillis()).apply()
        }
    }
}
