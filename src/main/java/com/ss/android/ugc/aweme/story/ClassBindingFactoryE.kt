/*
 * Makes clazz available as a ComponentApi by looking it up in the calling container each time
 * create runs; a Robust patch that answers the call supplies the instance instead.
 */
package com.ss.android.ugc.aweme.story

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.InstanceFactory
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ClassBindingFactoryE(private val clazz: Class<*>) : InstanceFactory() {
  override fun create(container: ObjectContainer): ComponentApi {
    val result = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 188643)
    if (result.isSupported) {
      return result.result as ComponentApi
    }
    // Nothing is cached here, so two create calls return whatever the container resolves for clazz
    // on each call.
    return container.resolve(clazz).get() as ComponentApi
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
