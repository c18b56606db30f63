/*
 * Exposes the container's instance of clazz under the ComponentApi type, resolving it per create
 * call; a Robust patch may short-circuit with its own ComponentApi.
 */
package com.ss.android.ugc.aweme.story

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.InstanceFactory
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ClassBindingFactoryK(private val clazz: Class<*>) : InstanceFactory() {
  override fun create(container: ObjectContainer): ComponentApi {
    val result = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 188649)
    if (result.isSupported) {
      return result.result as ComponentApi
    }
    // Throws ClassCastException when the object bound to clazz is not a ComponentApi.
    return container.resolve(clazz).get() as ComponentApi
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
