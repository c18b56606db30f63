package com.ss.android.ugc.aweme.story

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.InstanceFactory
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ClassBindingFactory(private val clazz: Class<*>) : InstanceFactory() {
  /**
   * Each call resolves clazz anew from the container; a patched result must still be an
   * ComponentApi or the cast throws ClassCastException.
   */
  override fun create(container: ObjectContainer): ComponentApi {
    val result = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 188639)
    if (result.isSupported) {
      return result.result as ComponentApi
    }
    return container.resolve(clazz).get() as ComponentApi
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
