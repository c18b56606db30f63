/*
 * Gives Java callers a static accessor for the Application held by AppServices.
 */
package com.ss.android.ugc.aweme.br.util

import android.app.Application
import com.ss.android.ugc.aweme.port.`in`.AppServices

object AppContextHolder {

  @JvmStatic
  fun getApplication(): Application {
    return AppServices.getApplication()
  }
}
