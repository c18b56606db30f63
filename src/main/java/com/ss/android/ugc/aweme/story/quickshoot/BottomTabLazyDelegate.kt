/*
 * Property delegate that fetches the bottom tab host from the object container's lazy handle each
 * time the property is read. QuickShootGuideComponent uses it to back its bottom tab field.
 */
package com.ss.android.ugc.aweme.story.quickshoot

import com.bytedance.objectcontainer.ContainerLazy
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabHost
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class BottomTabLazyDelegate(private val containerLazy: ContainerLazy<BottomTabHost>) :
    ReadOnlyProperty<Any, BottomTabHost> {
    override fun getValue(
        thisRef: Any,
        property: KProperty<*>
    ): BottomTabHost {
        val proxyResult = PatchProxy.proxy(arrayOf(thisRef, property), this, changeQuickRedirect, false, 189407)
        return if (proxyResult.isSupported) {
            proxyResult.result as BottomTabHost
        } else {
            // thisRef and property are used only for the patch check; the value always comes from
            // the container handle.
            containerLazy.get()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
