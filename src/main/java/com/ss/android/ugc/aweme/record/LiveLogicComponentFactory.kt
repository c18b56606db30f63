/*
 * Builds a new LiveLogicComponent bound to the container handed to create, unless PatchProxy
 * reports a supported result, which is returned after a cast to LogicComponent. The descriptor
 * given at construction is stored but not read by create.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.shortvideo.live.LiveLogicComponent

class LiveLogicComponentFactory(private val descriptor: ComponentDescriptor) : ComponentProvider() {
    override fun create(container: ObjectContainer): Any? {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 163068)
        return if (proxyResult.isSupported) {
            proxyResult.result as LogicComponent?
        } else {
            // A fresh instance is made on each call, and nothing here caches it, so any reuse
            // depends on how often the container calls create.
            LiveLogicComponent(container)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
