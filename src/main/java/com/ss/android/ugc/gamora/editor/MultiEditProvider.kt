/*
 * Lazily resolves the MultiEditApi component from the container behind a ContainerApi, with a
 * fresh lookup on each invoke and nothing cached. When PatchProxy.proxy reports isSupported, its
 * result is returned instead.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.ContainerApi
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.editor.multiedit.MultiEditApi

class MultiEditProvider(private val api: ContainerApi) : Function0<ComponentApi?> {

    override fun invoke(): ComponentApi? {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 204675)
        if (result.isSupported)
        {
            return result.result as ComponentApi?
        }
        // A null from the container is passed straight back, so callers must allow a missing
        // multi-edit component.
        return api.container().get(MultiEditApi::class.java, null)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
