/*
 * Sends comment log messages through AppLog2 at debug, info or error level, all under one fixed
 * tag.
 */
package com.ss.android.ugc.aweme.comment.util

import android.util.Log
import com.ss.android.ugc.aweme.framework.log.AppLog2
import kotlin.jvm.JvmStatic

public object CommentLogger {
  @JvmStatic
  public fun debug(log: String) {
    log(Log.DEBUG, log)
  }

  @JvmStatic
  public fun info(log: String) {
    log(Log.INFO, log)
  }

  @JvmStatic
  public fun error(log: String) {
    log(Log.ERROR, log)
  }

  /**
   * Each public level method funnels through here, so the tag and sink change in one place.
   */
  private fun log(level: Int, content: String): Unit {
    AppLog2.log(level, TAG, content)
  }

  private val TAG: String = "CommentLog"
}
