/*
 * Builds a new RecordSceneLogLogicComponent bound to the container given to create, unless
 * PatchProxy reports a supported result, which is cast to LogicComponent and returned instead. The
 * descriptor passed at construction is kept but not read.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.shortvideo.ui.component.RecordSceneLogLogicComponent

class RecordSceneLogLogicComponentFactory(private val descriptor: ComponentDescriptor) :
    ComponentProvider() {

    override fun create(container: ObjectContainer): Any? {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 163073)
        return if (proxyResult.isSupported) {
            proxyResult.result as LogicComponent?
        } else {
            // Each call constructs a separate instance, and this factory keeps no reference to it,
            // so the container's use of create decides how many exist.
            RecordSceneLogLogicComponent(container)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
