/*
 * Stand-in for the ahzy base library's coroutine task (com.ahzy.base.coroutine): runs a block on the
 * IO dispatcher and hands its result, or its failure, to the callbacks on the main thread.
 * It starts on a later turn of the main loop (Dispatchers.Main, not Main.immediate): the callers attach
 * onSuccess/onError after execute() returns, and a block that finished before withContext suspended
 * would otherwise have found no callback and its result been lost.
 */
package com.ahzy.base.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Coroutine<T>(scope: CoroutineScope, block: suspend CoroutineScope.() -> T) {
    private var success: (suspend CoroutineScope.(T) -> Unit)? = null
    private var error: (suspend CoroutineScope.(Throwable) -> Unit)? = null

    init {
        scope.launch(Dispatchers.Main) {
            val result = try {
                Result.success(withContext(Dispatchers.IO) { block() })
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.onSuccess { success?.invoke(this, it) }.onFailure { error?.invoke(this, it) }
        }
    }

    fun onSuccess(callback: suspend CoroutineScope.(T) -> Unit): Coroutine<T> = apply { success = callback }

    fun onError(callback: suspend CoroutineScope.(Throwable) -> Unit): Coroutine<T> = apply { error = callback }
}
