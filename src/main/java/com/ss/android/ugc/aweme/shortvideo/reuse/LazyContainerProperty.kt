/*
 * Delegates a read-only ShortVideoContext property to a ContainerLazy. thisRef and property are
 * passed only to the patch hook, so the same context comes back whichever owner or property reads
 * it.
 */
package com.ss.android.ugc.aweme.shortvideo.reuse

import com.bytedance.objectcontainer.ContainerLazy
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LazyContainerProperty(private val lazy: ContainerLazy<ShortVideoContext>) :
    ReadOnlyProperty<Any, ShortVideoContext> {
    override fun getValue(thisRef: Any, property: KProperty<*>): ShortVideoContext {
        // When a Robust patch claims this call, its value is cast to ShortVideoContext and
        // returned in place of the container lookup.
        val result = PatchProxy.proxy(arrayOf(thisRef, property), this, changeQuickRedirect, false,
                179028)
        if (result.isSupported) {
            return result.result as ShortVideoContext
        }
        return lazy.get()
    }


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
