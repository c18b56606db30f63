/*
 * Answers provide by fetching the component from the container's provider registered for
 * componentClass.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ClassLookupProviderThird(
    private val componentClass: Class<out ComponentApi>,
) : ComponentProvider() {
    override fun provide(container: ObjectContainer): Any {
        // If a Robust patch handles this method, its value is returned and the container is never
        // queried.
        val result = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 205977)
        if (result.isSupported) {
            return result.result as ComponentApi
        }
        return container.getProvider(componentClass).get()
    }

    /**
     * changeQuickRedirect stays null until a Robust patch assigns it; only then can the proxy call
     * above report a supported redirect.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
