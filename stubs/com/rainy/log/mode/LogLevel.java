/*
 * Stand-in for the base library's log level (com.rainy.log.mode.LogLevel, not served by any
 * registry): the levels a log entry and the log settings carry.
 */
package com.rainy.log.mode;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
