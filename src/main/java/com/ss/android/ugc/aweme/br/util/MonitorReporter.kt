package com.ss.android.ugc.aweme.br.util

import com.ss.android.ugc.aweme.port.`in`.AnalyticsLogger
import com.ss.android.ugc.aweme.port.`in`.AppServices
import org.json.JSONObject

object MonitorReporter {

  /**
   * Resolved once, on first access to MonitorReporter, so AppServices must be ready by then.
   */
  @JvmField
  val service: AnalyticsLogger = AppServices
      .getAPI()
      .analyticsLogger

  @JvmStatic
  fun reportEvent(serviceName: String, code: Int, data: JSONObject?) {
    service.logEventWithCode(serviceName!!, code, data)
  }

  @JvmStatic
  fun reportLog(logType: String, data: JSONObject?) {
    service.logEventData(logType!!, data)
  }

  /** The same as [reportLog]. */
  @JvmStatic
  fun report(logType: String, data: JSONObject?) = reportLog(logType, data)

  @JvmStatic
  fun reportDuration(serviceName: String, duration: JSONObject, extra: JSONObject?) {
    service.logEventPair(serviceName!!, duration!!, extra)
  }

  /** One sample of a status rate: status 0 is a success, any other value the failure's code. */
  @JvmStatic
  fun monitorStatusRate(serviceName: String, status: Int, data: JSONObject?) {
    service.logEventWithCode(serviceName, status, data)
  }
}
