/*
 * Container factory for the effect platform object, built from the application context rather than
 * from anything in the container, with a Robust patch able to return a substitute.
 */
package com.ss.android.ugc.aweme.story

import com.bytedance.objectcontainer.InstanceFactory
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.effectplatform.EffectPlatformFactory2
import com.ss.android.ugc.aweme.port.`in`.CameraClient

class EffectPlatformProvider : InstanceFactory() {
  override fun create(container: ObjectContainer): Any {
    val result = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 188654)
    if (result.isSupported) {
      return result.result as Any
    }
    // The container argument is not used on this path; CameraClient.getApplication supplies the
    // only input.
    return EffectPlatformFactory2.create(CameraClient.getApplication())
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
