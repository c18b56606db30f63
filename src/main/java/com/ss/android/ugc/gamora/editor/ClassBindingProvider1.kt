/*
 * Builds an instance of the class given at construction by asking the container passed to create
 * for a provider of that class and returning what the provider yields.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ClassBindingProvider1(private val clazz: Class<*>) : ComponentProvider() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    /**
     * The container is forwarded to PatchProxy, so a supported redirect sees the same container
     * the normal path would use.
     */
    override fun create(container: ObjectContainer): Any? {
       val proxy = PatchProxy.proxy(arrayOf<Any?>(container),this,ClassBindingProvider1.changeQuickRedirect,false,204697)
        // When no redirect takes the call, resolution goes entirely through
        // container.provider(clazz).get().
        return if (proxy.isSupported) {
            proxy.result as ComponentApi?
        } else container.provider(clazz).get()
    }
}
