/*
 * Forwards info messages to Logger.logMessage, which records them as analytics events.
 */
package com.ss.android.ugc.aweme.br.util

object LogHelper {

  @JvmStatic
  fun logInfo(message: String?) {
    Logger.logMessage(message)
  }
}
