// Stand-in for android-startup (com.rousetime.android_startup), which no registry here serves:
// just the calls the app makes.
package com.rousetime.android_startup.model

class StartupConfig private constructor(
    val loggerLevel: LoggerLevel,
    /** How long await() waits at most for the startups it waits on (the library's default). */
    val awaitTimeoutMillis: Long
) {
    class Builder {
        private var loggerLevel = LoggerLevel.NONE

        fun setLoggerLevel(level: LoggerLevel) = apply { loggerLevel = level }

        fun build() = StartupConfig(loggerLevel, 10_000L)
    }
}
