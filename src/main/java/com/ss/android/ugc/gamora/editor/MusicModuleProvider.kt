/*
 * Supplies the music component on demand. Each invoke looks up MusicService in the object
 * container through opt, with null as the fallback.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.ContainerApi
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.editor.music.MusicService
import kotlin.jvm.functions.Function0

class MusicModuleProvider(val api: ContainerApi) : Function0<ComponentApi?> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override fun invoke(): ComponentApi? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 204634)
        if (result.isSupported) return result.result as ComponentApi?
        return api.container().opt(MusicService::class.java, null)
    }
}
