/*
 * Property delegate that returns the ShortVideoContext from the object container's lazy handle on
 * each read. QuickShootGuideComponent backs its shortVideoContext field with it.
 */
package com.ss.android.ugc.aweme.story.quickshoot

import com.bytedance.objectcontainer.ContainerLazy
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class ShortVideoContextLazyDelegate(private val containerLazy: ContainerLazy<ShortVideoContext>) :
    ReadOnlyProperty<Any, ShortVideoContext> {
    override fun getValue(
        thisRef: Any,
        property: KProperty<*>
    ): ShortVideoContext {
        val proxyResult = PatchProxy.proxy(
            arrayOf(thisRef, property), this, changeQuickRedirect,
            false, 189408
        )
        return if (proxyResult.isSupported) {
            proxyResult.result as ShortVideoContext
        } else {
            // Nothing is stored here, so any caching depends on the ContainerLazy. thisRef and
            // property are used only for the patch check.
            containerLazy.get()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
