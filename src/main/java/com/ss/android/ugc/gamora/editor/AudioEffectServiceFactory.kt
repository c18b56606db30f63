/*
 * Looks up AudioEffectService in an object container each time it is invoked, exposing it as a
 * ComponentApi through a no-argument function, unless PatchProxy takes over the call.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.ContainerApi
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.edit.audioeffect.AudioEffectService

/**
 * Nothing is cached here, so every invoke calls api.container() and repeats the lookup.
 */
class AudioEffectServiceFactory(private val api: ContainerApi) : Function0<ComponentApi?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override fun invoke(): ComponentApi? {
       // When PatchProxy reports the call as supported, its result is returned and the container
       // is never consulted.
       val proxy = PatchProxy.proxy(arrayOf<Any?>(),this,AudioEffectServiceFactory.changeQuickRedirect,false,204711)
        return if (proxy.isSupported) {
            proxy.result as ComponentApi?
        } else api.container().opt(AudioEffectService::class.java, null)
    }
}
