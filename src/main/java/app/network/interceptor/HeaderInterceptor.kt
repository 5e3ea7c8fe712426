package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds every entry of the map given at construction to each outgoing request. addHeader appends
 * rather than replaces, so a name the request already carries ends up repeated.
 */
class HeaderInterceptor(headers: HashMap<String, String>) : Interceptor {

    @JvmField
    val headers: Map<String, String> = headers

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        headers.forEach { (key, value) ->
            builder.addHeader(key, value)
        }

        return chain.proceed(builder.build())
    }

}
