/*
 * Provides a component for an ObjectContainer by delegating to that same container's lookup for
 * componentClass, unless the Robust redirect held in the shared quickRedirect field supplies the
 * result instead.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class ContainerServiceProviderNinth(val componentClass: Class<*>) : ComponentProvider() {
    override fun create(container: ObjectContainer): Any? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(container), this, quickRedirect, false, 204693)
        if (result.isSupported) {
            // Kotlin's as cast throws here if the redirected value is null or does not implement
            // ComponentApi.
            return result.result as ComponentApi
        } else {
            return container.lookup(componentClass).get()
        }
    }

    companion object {

        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
