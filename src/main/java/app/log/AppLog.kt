/*
 * Carries one log entry, with its level, tag, call site, pid, thread ids and message, for
 * LogWriter.writeLog.
 */
package app.log

import com.rainy.log.mode.LogLevel

data class AppLog(
    val logLevel: LogLevel,
    val tag: String,
    val fileName: String,
    val funcName: String,
    val line: Int,
    val pid: Int,
    val currentThreadId: Long,
    val mainThreadId: Long,
    val log: String
)
