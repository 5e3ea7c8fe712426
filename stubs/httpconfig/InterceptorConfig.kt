// Stands in for the rainy base library's interceptor settings (renamed package httpconfig, not served):
// whether to log, who is told of a failed base-URL change, and who receives each log line.
package httpconfig

object InterceptorConfig {
    @JvmField
    var debugEnabled: Boolean = false

    @JvmField
    var errorHandler: ((Throwable) -> Unit)? = null

    @JvmField
    val logListeners: MutableList<(String) -> Unit> = mutableListOf()
}
