/*
 * Reports a feature switch by delegating to AppContext.isEnabled, which returns false.
 */
package com.ss.android.ugc.aweme.br.util

object FeatureFlags {

  @JvmStatic
  fun isFeatureEnabled(): Boolean {
    return AppContext.isEnabled()
  }
}
