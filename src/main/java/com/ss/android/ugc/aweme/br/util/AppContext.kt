/*
 * Supplies the application context and distribution channel from AppServices, plus an enabled flag
 * that is fixed off.
 */
package com.ss.android.ugc.aweme.br.util

import android.content.Context
import com.ss.android.ugc.aweme.port.`in`.AppServices

object AppContext {

  fun getContext(): Context {
    return AppServices.getApplication()
  }

  /**
   * Always false, so FeatureFlags.isFeatureEnabled also always reports false.
   */
  fun isEnabled(): Boolean {
    return false
  }

  fun getChannel(): String {
    return AppServices.getAPI().applicationService.channel
  }
}
