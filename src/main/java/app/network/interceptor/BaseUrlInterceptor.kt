/*
 * Replaces a request's scheme and host with those taken from a BASE_URL header, then sends the
 * request without that header. Requests without the header go through unchanged, and the path and
 * query always stay from the original URL.
 */
package app.network.interceptor

import com.rainy.http.utils.HttpLog
import httpconfig.InterceptorConfig
import httpheader.HeaderNames
import java.net.URL
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 替换base URL
 *
 */
class BaseUrlInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val urlHeader = request.headers.filter {
            it.first == HeaderNames.BASE_URL
        }

        if (urlHeader.isEmpty()) {
            return chain.proceed(request)
        }

        val oldUrl = request.url.newBuilder()
        // 如果有多个，只取第一个
        HttpLog.log("ReplaceUrlInterceptor", "change base url")
        try {
            val url = urlHeader.first().second
            oldUrl.scheme(if (url.startsWith("https://")) "https" else if (url.startsWith("http://")) "http" else "https")
            // URL parsing throws for a value with no scheme. The scheme is set before this line,
            // so it stays changed while the host stays the original, and the error goes to the
            // error handler instead of failing the call.
            val host = URL(urlHeader.first().second).host
            oldUrl.host(host)
        } catch (e: Throwable) {
            InterceptorConfig.errorHandler?.invoke(e)
        }

        // 移除BASE_URL请求头
        val newRequest = request.newBuilder().removeHeader(HeaderNames.BASE_URL)
            .url(oldUrl.build()).build()
        return chain.proceed(newRequest)
    }

}
