/*
 * Fetches CornerService from an object container on each invocation and returns it as a
 * ComponentApi, letting PatchProxy supply the value when it reports the call as supported.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.ContainerApi
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.editor.corner.CornerService

/**
 * Nothing is cached, so each invoke repeats the lookup.
 */
class CornerServiceFactory(private val api: ContainerApi) : Function0<ComponentApi?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    /**
     * Unlike the sibling factories, which call opt, this one calls get on the container.
     */
    override fun invoke(): ComponentApi? {
       val proxy = PatchProxy.proxy(arrayOf<Any?>(),this,changeQuickRedirect,false,204671)
        return if (proxy.isSupported) {
            proxy.result as ComponentApi?
        } else api.container().get(CornerService::class.java, null)
    }
}
