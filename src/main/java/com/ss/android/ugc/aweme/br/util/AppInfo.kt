package com.ss.android.ugc.aweme.br.util

import com.ss.android.ugc.aweme.initializer.AVServiceProxyImpl
import com.ss.android.ugc.aweme.services.IAVServiceProxy

object AppInfo {

  /**
   * Each call asks createIAVServiceProxybyMonsterPlugin for the proxy; nothing is cached here.
   */
  fun getVersionCode(): Int {
    // The cast throws ClassCastException if the proxy is not an IAVServiceProxy.
    return (AVServiceProxyImpl
        .createIAVServiceProxybyMonsterPlugin(false) as IAVServiceProxy)
        .applicationService.versionCode
  }

  fun getMinVersion(): Int {
    return (AVServiceProxyImpl
        .createIAVServiceProxybyMonsterPlugin(false) as IAVServiceProxy)
        .applicationService.versionCode
  }
}
