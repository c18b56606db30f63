/*
 * Returns the container's instance of clazz typed as ComponentApi, resolved anew on every create
 * call; when a Robust patch handles the call, its result is used instead.
 */
package com.ss.android.ugc.aweme.story

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.InstanceFactory
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ClassBindingFactoryI(private val clazz: Class<*>) : InstanceFactory() {
  override fun create(container: ObjectContainer): ComponentApi {
    val result = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 188647)
    if (result.isSupported) {
      return result.result as ComponentApi
    }
    // Resolution goes through the container passed in, so clazz must be resolvable there or the
    // lookup fails.
    return container.resolve(clazz).get() as ComponentApi
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
