package com.ixneren.freenovelreader

import android.app.Application
import android.content.Context
import app.di.AppModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The application: sets the app-context holder the code reads, starts LitePal and Koin with the
 * app's modules, and records the install time that
 * the VIP page counts its days from.
 */
open class App : Application() {

    override fun onCreate() {
        super.onCreate()
        analytics.AppContextHolder.appContext = this
        org.litepal.LitePal.initialize(this)
        startKoin {
            androidContext(this@App)
            modules(AppModules.viewModelModule, AppModules.networkModule)
        }
        val prefs = getSharedPreferences("file", Context.MODE_PRIVATE)
        if (!prefs.contains("install_time")) {
            prefs.edit().putLong("install_time", System.currentTimeMillis()).apply()
        }
    }
}
