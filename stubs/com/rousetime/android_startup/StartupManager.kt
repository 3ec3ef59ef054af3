// Stand-in for android-startup (com.rousetime.android_startup), which no registry here serves:
// just the calls the app makes. start() hands the background startups to a thread pool first and
// then runs the main-thread ones in order; await() waits for the background ones that ask for it.
package com.rousetime.android_startup

import android.content.Context
import android.os.Looper
import android.util.Log
import com.rousetime.android_startup.model.LoggerLevel
import com.rousetime.android_startup.model.StartupConfig
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class StartupManager private constructor(
    private val context: Context,
    private val startups: List<AndroidStartup<*>>,
    private val config: StartupConfig
) {
    private val awaitLatch =
        CountDownLatch(startups.count { !it.callCreateOnMainThread() && it.waitOnMainThread() })

    fun start(): StartupManager {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw RuntimeException("start method must be called in MainThread.")
        }
        startups.filter { !it.callCreateOnMainThread() }.forEach { startup ->
            executor.execute {
                try {
                    run(startup)
                } finally {
                    if (startup.waitOnMainThread()) awaitLatch.countDown()
                }
            }
        }
        // Main-thread startups run in the order they were added to the Builder, with no ordering
        // by dependencies; the library sorts startups by their declared dependencies before it
        // runs any of them.
        startups.filter { it.callCreateOnMainThread() }.forEach { run(it) }
        return this
    }

    fun await() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw RuntimeException("await method must be called in MainThread.")
        }
        awaitLatch.await(config.awaitTimeoutMillis, TimeUnit.MILLISECONDS)
    }

    private fun run(startup: AndroidStartup<*>) {
        val begin = System.nanoTime()
        val result = startup.create(context)
        if (config.loggerLevel == LoggerLevel.DEBUG) {
            Log.d(TAG, "${startup.javaClass.simpleName} -> $result on ${Thread.currentThread().name}" +
                " in ${(System.nanoTime() - begin) / 1_000_000} ms")
        }
    }

    class Builder {
        private val startups = mutableListOf<AndroidStartup<*>>()
        private var config = StartupConfig.Builder().build()

        fun addStartup(startup: AndroidStartup<*>) = apply { startups.add(startup) }

        fun setConfig(config: StartupConfig) = apply { this.config = config }

        fun build(context: Context) = StartupManager(context, startups.toList(), config)
    }

    private companion object {
        const val TAG = "StartupTrack"
        val executor: ExecutorService = Executors.newCachedThreadPool { r ->
            Thread(r, "startup").apply { isDaemon = true }
        }
    }
}
