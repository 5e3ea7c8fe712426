/*
 * Stand-in for the ahzy base library's BaseViewModel: an AndroidViewModel that reads its page's
 * arguments (readArguments) and runs background work (execute) whose result is handed back on the
 * main thread (Coroutine.onSuccess / onError).
 */
package com.ahzy.base.arch

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ahzy.base.coroutine.Coroutine
import kotlinx.coroutines.CoroutineScope

open class BaseViewModel(app: Application) : AndroidViewModel(app) {

    open fun readArguments(bundle: Bundle?) {}

    fun <T> execute(block: suspend CoroutineScope.() -> T): Coroutine<T> = Coroutine(viewModelScope, block)
}
