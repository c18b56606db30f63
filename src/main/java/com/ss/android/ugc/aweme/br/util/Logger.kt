/*
 * Wraps the app's analytics logger with static entry points for events, exceptions, throwables and
 * tagged messages. The logger is fetched once, when this object is first initialised, so
 * AppServices must be ready before any method here is called.
 */
package com.ss.android.ugc.aweme.br.util

import com.ss.android.ugc.aweme.port.`in`.AnalyticsLogger
import com.ss.android.ugc.aweme.port.`in`.AppServices

object Logger {

  @JvmField
  val service: AnalyticsLogger = AppServices
      .getAPI()
      .analyticsLogger

  @JvmStatic
  fun logMessage(message: String?) {
    service.logEvent(message)
  }

  @JvmStatic
  fun logException(message: String?, e: Exception) {
    service.logEventException(message, e)
  }

  @JvmStatic
  fun logException(e: Exception) {
    service.logException(e)
  }

  @JvmStatic
  fun logThrowable(e: Throwable?) {
    service.logThrowable(e)
  }

  @JvmStatic
  fun log(level: Int, tag: String?, msg: String?) {
    // the given level is not used; messages always go out with level 3
    service.logCodeMessage(3, tag, msg)
  }
}
