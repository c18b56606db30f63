/*
 * Looks up MusicService in an object container whenever it is invoked and returns it as a
 * ComponentApi, unless PatchProxy reports the call as supported and returns its own result.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.ContainerApi
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.editor.music.MusicService

class MusicServiceFactory(private val api: ContainerApi) : Function0<ComponentApi?> {
    /**
     * Each invoke fetches the container again through api, and the result of opt is returned as
     * is.
     */
    override fun invoke(): ComponentApi? {
       val proxy = PatchProxy.proxy(arrayOf<Any?>(),this,changeQuickRedirect,false,204714)
        // A supported PatchProxy result takes the place of the container lookup.
        return if (proxy.isSupported) {
            proxy.result as ComponentApi?
        } else api.container().opt(MusicService::class.java, null)

    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
