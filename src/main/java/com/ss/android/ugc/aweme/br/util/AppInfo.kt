/*
 * Reads the application's version code through a service proxy that is created, with a false flag,
 * on every call.
 */
package com.ss.android.ugc.aweme.br.util

import com.ss.android.ugc.aweme.initializer.AVServiceProxyImpl

object AppInfo {

  fun getVersionCode(): Int {
    return (AVServiceProxyImpl
        .createIAVServiceProxybyMonsterPlugin(false))
        .applicationService.versionCode
  }

  /**
   * Reads the same versionCode field as getVersionCode.
   */
  fun getMinVersion(): Int {
    return (AVServiceProxyImpl
        .createIAVServiceProxybyMonsterPlugin(false))
        .applicationService.versionCode
  }
}
