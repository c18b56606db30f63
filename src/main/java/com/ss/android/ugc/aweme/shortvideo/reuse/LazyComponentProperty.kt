/*
 * Property delegate for PlanCUIApiComponent. Each getValue forwards to the wrapped ContainerLazy,
 * so the component is fetched from the container only when the property is first read, not when
 * the owner is built.
 */
package com.ss.android.ugc.aweme.shortvideo.reuse

import com.bytedance.objectcontainer.ContainerLazy
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LazyComponentProperty(private val lazy: ContainerLazy<PlanCUIApiComponent>) :
        ReadOnlyProperty<Any, PlanCUIApiComponent> {
    override fun getValue(thisRef: Any, property: KProperty<*>): PlanCUIApiComponent {
        // A supported Robust patch result takes over here. Otherwise control falls through to
        // lazy.get().
        val result = PatchProxy.proxy(arrayOf(thisRef, property), this, changeQuickRedirect, false,
                        179030)
        if (result.isSupported) {
            return result.result as PlanCUIApiComponent
        }
        return lazy.get()
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
