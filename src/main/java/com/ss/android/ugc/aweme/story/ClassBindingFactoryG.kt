/*
 * Turns a class registration into a ComponentApi binding: create asks the given container for
 * clazz and casts the instance, so the lookup always uses the requesting container, not one fixed
 * at construction.
 */
package com.ss.android.ugc.aweme.story

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.InstanceFactory
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ClassBindingFactoryG(private val clazz: Class<*>) : InstanceFactory() {
  override fun create(container: ObjectContainer): ComponentApi {
    val result = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 188645)
    if (result.isSupported) {
      return result.result as ComponentApi
    }
    // The cast throws if the resolved object is not a ComponentApi.
    return container.resolve(clazz).get() as ComponentApi
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
