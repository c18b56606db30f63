/*
 * Read-only property delegate that yields a ShortVideoContext for a property declared with `by`.
 * Each read goes through containerLazy.get(); the delegate itself stores nothing.
 */
package com.ss.android.ugc.aweme.stickerdock

import com.bytedance.objectcontainer.ContainerLazy
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ContainerLazyDelegate(
    private val containerLazy: ContainerLazy<ShortVideoContext>
) : ReadOnlyProperty<Any, ShortVideoContext> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): ShortVideoContext {
        val proxy = PatchProxy.proxy(
            arrayOf(
                thisRef,
                property
            ), this, changeQuickRedirect, false, 188266
        )
        // If PatchProxy reports isSupported, its result replaces the container lookup and must be
        // a ShortVideoContext, or the cast throws.
        return if (proxy.isSupported) proxy.result as ShortVideoContext else containerLazy.get()
    }
}
