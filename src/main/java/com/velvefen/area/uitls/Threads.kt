/*
 * Shares one cached thread pool for background work and posts runnables to the Android main
 * thread.
 */
package com.velvefen.area.uitls

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

object ThreadManager {
    private val pool = Executors.newCachedThreadPool()

    fun getThreadPoolProxy() = pool
}

object ThreadUtils {
    /**
     * Returns post's boolean result, which is false when the runnable cannot be queued on the main
     * looper.
     */
    fun runOnUiThread(runnable: Runnable) = Handler(Looper.getMainLooper()).post(runnable)
}
