/*
 * Lazily resolves the EffectApi component from the container behind a ContainerApi. Nothing is
 * cached, so each invoke repeats the lookup. A proxy result marked isSupported is returned in its
 * place.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.ContainerApi
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.edit.effect.EffectApi

class EffectProvider(private val api: ContainerApi) : Function0<ComponentApi?> {

    override fun invoke(): ComponentApi? {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 204678)
        // The lookup result is returned unchanged, null included; a proxy result that is not a
        // ComponentApi or null makes the cast throw.
        return if (result.isSupported) {
            result.result as ComponentApi?
        } else api.container().get(EffectApi::class.java, null)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
