// Stands in for the rainy base library's header names (renamed package httpheader, not served): the request
// headers that carry a base URL or timeouts (milliseconds) to the interceptors.
package httpheader

object HeaderNames {
    const val BASE_URL = "Base-Url"
    const val CONNECT_TIMEOUT = "Connect-Timeout"
    const val READ_TIMEOUT = "Read-Timeout"
    const val WRITE_TIMEOUT = "Write-Timeout"
}
