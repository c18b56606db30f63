/*
 * Builds the auto-enhance logic component for an ObjectContainer, constructing a new
 * EditAutoEnhanceComponent around that container on each create call unless the Robust redirect in
 * the shared quickRedirect field returns a result first.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.gamora.editor.enhance.EditAutoEnhanceComponent

class EditAutoEnhanceProvider(private val componentDescriptor: ComponentDescriptor) : ComponentProvider() {

    override fun create(container: ObjectContainer): Any? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(container), this, quickRedirect, false, 204696)
        return if (result.isSupported) {
            // Kotlin's as cast throws here if the redirected value is null or does not implement
            // LogicComponent.
            result.result as LogicComponent
        } else {
            // No instance is reused, so two create calls on the same provider yield two separate
            // components bound to the passed container.
            EditAutoEnhanceComponent(container)
        }
    }

    companion object {

        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
