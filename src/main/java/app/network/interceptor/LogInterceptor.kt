/*
 * Receives OkHttp logging lines and echoes them to HttpLog only when debug output is enabled. Each
 * line is passed to every registered listener whatever that setting is. The companion holds
 * stateless helpers for layout arithmetic and string building that have no tie to the logger.
 */
package app.network.interceptor

import android.util.Base64
import androidx.compose.ui.layout.Placeable
import com.rainy.http.utils.HttpLog
import com.tencent.mm.opensdk.utils.Log
import com.tencent.open.utils.m_2
import httpconfig.InterceptorConfig
import okhttp3.logging.HttpLoggingInterceptor

class LogInterceptor : HttpLoggingInterceptor.Logger {
    override fun log(info: String) {
        if (InterceptorConfig.debugEnabled) {
            HttpLog.log("LogInterceptor", info)
        }

        InterceptorConfig.logListeners.forEach {
            it.invoke(info) // 将日志输出到监听器
        }
    }

    // Shared helper routines used by other code.
    companion object {
        @JvmStatic
        fun heightOffset(placeable: Placeable, total: Int, divisor: Int): Int {
            // Integer division truncates toward zero: total 100, height 35 and divisor 2 give 32.
            // A divisor of 0 throws ArithmeticException.
            return (total - placeable.height) / divisor
        }

        @JvmStatic
        fun invokeWithUByte(bytes: ByteArray, index: Int, function: (UByte) -> Any?): Any? {
            // toUByte reinterprets the bits, so byte -1 reaches the function as 255. An index out
            // of range throws.
            return function.invoke(bytes[index].toUByte())
        }

        @JvmStatic
        fun concat(first: String, second: String, third: String): String {
            return first + second + third
        }

        @JvmStatic
        fun appendInts(prefix: String, first: Int, middle: String, second: Int, suffix: String): StringBuilder {
            return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
        }

        @JvmStatic
        fun logError(e: Exception, builder: StringBuilder, tag: String) {
            // A null message appends the text "null".
            builder.append(e.message)
            Log.e(tag, builder.toString())
        }

        @JvmStatic
        fun appendBase64(text: String, flags: Int, builder: StringBuilder, buffer: StringBuffer) {
            builder.append(Base64.encodeToString(m_2.j(text), flags))
            // The buffer receives the whole builder contents, not just the Base64 part just
            // appended.
            buffer.append(builder.toString())
        }

        @JvmStatic
        fun appendLong(builder: StringBuilder, prefix: String, value: Long, suffix: String) {
            builder.append(prefix)
            builder.append(value)
            builder.append(suffix)
        }
    }

}
