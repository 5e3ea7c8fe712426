/*
 * Reads per-request timeout headers and applies their values, in milliseconds, to the chain. The
 * request is then sent with all three timeout headers removed. Requests with none of these headers
 * pass through untouched.
 */
package app.network.interceptor

import httpheader.HeaderNames
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * 超时设置
 *
 */
class TimeoutInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val timeout = request.headers
            .filter {
                val header = it.first

                header == HeaderNames.CONNECT_TIMEOUT
                    || header == HeaderNames.READ_TIMEOUT
                    || header == HeaderNames.WRITE_TIMEOUT
            }

        if (timeout.isEmpty()) {
            return chain.proceed(request)
        }

        var realChain = chain
        val builder = request.newBuilder()
        timeout.forEach {
            // For example, "5000" means five seconds. A non-numeric value throws
            // NumberFormatException out of intercept.
            val time = it.second.toInt()
            val header = it.first
            when (header) {
                // Each with call returns a new chain, so reassigning keeps the earlier settings.
                // If a header repeats, its last value wins.
                HeaderNames.CONNECT_TIMEOUT -> realChain = realChain.withConnectTimeout(time, TimeUnit.MILLISECONDS)
                HeaderNames.READ_TIMEOUT -> realChain = realChain.withReadTimeout(time, TimeUnit.MILLISECONDS)
                HeaderNames.WRITE_TIMEOUT -> realChain = realChain.withWriteTimeout(time, TimeUnit.MILLISECONDS)
                else -> return@forEach
            }

            builder.removeHeader(it.first)
        }

        // This request, with all three headers removed, is the one actually sent.
        val newRequest = request.newBuilder()
            .removeHeader(HeaderNames.CONNECT_TIMEOUT)
            .removeHeader(HeaderNames.READ_TIMEOUT)
            .removeHeader(HeaderNames.WRITE_TIMEOUT)
            .build()

        return realChain.proceed(newRequest)
    }

}
