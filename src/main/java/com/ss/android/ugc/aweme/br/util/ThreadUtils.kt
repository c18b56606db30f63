/*
 * Dispatches work onto the shared AsyncTask thread pool or onto the main thread's looper.
 */
package com.ss.android.ugc.aweme.br.util

import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService

object ThreadUtils {

  @JvmField
  val executor: ExecutorService = AsyncTask.THREAD_POOL_EXECUTOR as ExecutorService

  @JvmStatic
  fun runOnPool(action: Runnable) {
    executor.execute(action)
  }

  @JvmStatic
  fun runOnMainThread(action: Runnable) {
    // A new Handler is built per call; the action runs later, even when called from the main
    // thread.
    Handler(Looper.getMainLooper())
        .post(action)
  }

  @JvmStatic
  fun runOnMainThread(action: () -> Unit) {
    // Wraps the lambda in a Runnable so both overloads share one posting path.
    runOnMainThread(Runnable {
      action.invoke()
    })
  }
}
