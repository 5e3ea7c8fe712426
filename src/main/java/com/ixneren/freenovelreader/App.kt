package com.ixneren.freenovelreader

import android.app.Application
import android.content.Context
import app.di.AppModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * The application: sets the app-context holder the code reads, starts LitePal and Koin with the
 * app's modules, and records the install time that
 * the VIP page counts its days from.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        analytics.AppContextHolder.appContext = this
        org.litepal.LitePal.initialize(this)
        // A process creates its application once; a test host that creates it again for each test
        // drops the previous container first.
        stopKoin()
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
