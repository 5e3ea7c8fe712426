/*
 * Holds one process-wide Koin: start must run once before get. A second start throws
 * KoinAppAlreadyStartedException, and get before start fails with IllegalStateException.
 */
package koin.global

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.error.KoinAppAlreadyStartedException

object KoinHolder {

    var koinApp: Koin? = null

    fun start(koinApplication: KoinApplication) {
        if (koinApp != null) throw KoinAppAlreadyStartedException("A Koin Application has already been started")
        koinApp = koinApplication.koin
    }

    fun get(): Koin =
        koinApp ?: error("KoinApplication has not been started")
}
