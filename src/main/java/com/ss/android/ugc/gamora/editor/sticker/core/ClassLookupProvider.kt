/*
 * Serves a component by forwarding to the provider the container already holds for componentClass,
 * so one registered component can also be reached through this provider.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ClassLookupProvider(
    private val componentClass: Class<out ComponentApi>,
) : ComponentProvider() {
    override fun provide(container: ObjectContainer): Any {
        // A Robust hot patch, when one targets this method, supplies the result here and the
        // container lookup below is skipped.
        val result = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 205974)
        if (result.isSupported) {
            return result.result as ComponentApi
        }
        // Relies on a provider for componentClass being registered in the same container that
        // calls provide.
        return container.getProvider(componentClass).get()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
