/*
 * Binds a class to the ComponentApi type: on each create the factory resolves clazz from the same
 * container that is asking and returns that instance cast to ComponentApi, unless a Robust patch
 * supplies one.
 */
package com.ss.android.ugc.aweme.story

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.InstanceFactory
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ClassBindingFactoryC(private val clazz: Class<*>) : InstanceFactory() {
  override fun create(container: ObjectContainer): ComponentApi {
    val result = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 188641)
    if (result.isSupported) {
      return result.result as ComponentApi
    }
    // If the instance resolved for clazz does not implement ComponentApi, this cast throws
    // ClassCastException.
    return container.resolve(clazz).get() as ComponentApi
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
