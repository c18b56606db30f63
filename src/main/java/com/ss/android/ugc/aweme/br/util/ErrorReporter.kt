/*
 * Forwards warnings, and throwables with a message, to the analytics logger fetched from
 * AppServices on each call.
 */
package com.ss.android.ugc.aweme.br.util

import com.ss.android.ugc.aweme.port.`in`.AppServices

object ErrorReporter {

  @JvmStatic
  fun reportMessage(message: String?) {
    AppServices.getAPI().analyticsLogger.logWarning(message)
  }

  @JvmStatic
  fun reportError(e: Throwable?, message: String?) {
    AppServices.getAPI().analyticsLogger.logThrowableWithTag(e, message)
  }
}
