/*
 * Forwards creation of a component: create lets PatchProxy answer first and otherwise hands the
 * request to the provider the container keeps for clazz, so no instance is built in this class.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/** Looks up [clazz] in the container and returns the component it provides. */
class BubbleStickerServiceProvider(private val clazz: Class<*>?) : ComponentProvider() {
    override fun create(container: ObjectContainer): Any? {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 163074)
        if (proxyResult.isSupported) {
            // The cast makes a supported result of any type other than ComponentApi fail here with
            // ClassCastException, while null passes through.
            return proxyResult.result as ComponentApi?
        }
        return container.getProvider(clazz).get()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
