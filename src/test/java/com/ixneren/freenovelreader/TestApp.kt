package com.ixneren.freenovelreader

import org.koin.core.context.stopKoin

/**
 * The tests' Application (robolectric.properties): App, after stopping the Koin that the previous
 * test's App started, since Robolectric creates a new Application for each test in one process.
 */
class TestApp : App() {
    override fun onCreate() {
        stopKoin()
        super.onCreate()
    }
}
