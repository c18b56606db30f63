/*
 * Lazily resolves the GestureApi component from the container behind a ContainerApi, repeating the
 * lookup on every invoke with no caching. When PatchProxy.proxy reports isSupported, its result is
 * returned instead.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.ContainerApi
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.editor.gesture.GestureApi

class GestureProvider(private val api: ContainerApi) : Function0<ComponentApi?>
{
    override fun invoke(): ComponentApi? {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 204676)
        if (result.isSupported) {
            return result.result as ComponentApi?
        }
        // Whatever the container gives back, null included, is returned as the ComponentApi
        // without any check.
        return api.container().get(GestureApi::class.java, null)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
