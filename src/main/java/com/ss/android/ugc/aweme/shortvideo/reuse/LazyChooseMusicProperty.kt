/*
 * A read-only delegate that returns the ChooseMusicApi held by a ContainerLazy, so a property
 * declared with by calls lazy.get() on every read. Any caching is left to ContainerLazy.
 */
package com.ss.android.ugc.aweme.shortvideo.reuse

import com.bytedance.objectcontainer.ContainerLazy
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.recorder.choosemusic.ChooseMusicApi
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LazyChooseMusicProperty(private val lazy: ContainerLazy<ChooseMusicApi>) : ReadOnlyProperty<Any, ChooseMusicApi> {
    override fun getValue(thisRef: Any, property: KProperty<*>): ChooseMusicApi {
        // If a Robust patch is set in changeQuickRedirect and reports support, its result is
        // returned and lazy.get() is skipped.
        val result = PatchProxy.proxy(arrayOf(thisRef, property), this, changeQuickRedirect, false,
                        179031)
        if (result.isSupported) {
            return result.result as ChooseMusicApi
        }
        return lazy.get()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
