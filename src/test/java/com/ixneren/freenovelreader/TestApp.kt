package com.ixneren.freenovelreader

import org.koin.core.context.stopKoin

/**
 * The Application of the tests (robolectric.properties): App, after stopping the Koin a previous
 * test's App started, since Robolectric makes a new Application for each test in the same process.
 */
class TestApp : App() {
    override fun onCreate() {
        stopKoin()
        super.onCreate()
    }
}
