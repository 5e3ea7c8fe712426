/*
 * Holds logging settings: a log level, two file limits, the log directory, a file-name prefix and
 * a tag prefix.
 */
package app.log

import com.rainy.log.mode.LogLevel

data class LogConfig(
    val mLogLevel: LogLevel,
    val maxFileSize: Int,
    val maxFileLength: Long,
    val logPath: String,  // 日志目录
    val preFixName: String, // 日志文件名前缀
    val preTagName: String // 自定义日志TAG前缀
)
