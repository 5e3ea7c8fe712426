// Stands in for the rainy base library's HTTP logger (com.rainy.http.utils.HttpLog, not served): to logcat.
package com.rainy.http.utils

object HttpLog {
    @JvmStatic
    fun log(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }
}
