/*
 * Supplies the vote sticker component as a () -> ComponentApi function by looking it up in the
 * object container behind containerApi.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.ContainerApi
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.editor.sticker.vote.StickerVoteComponent

class VoteComponentProvider(private val containerApi: ContainerApi) : Function0<ComponentApi> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): ComponentApi {
        val redirectTarget = changeQuickRedirect
        val patchProxyResult = PatchProxy.proxy(emptyArray(), this, redirectTarget, false, 205969)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as ComponentApi)
        }
        // Each invocation asks the container again, since nothing is kept in this class. The found
        // component is returned as ComponentApi.
        return containerApi.objectContainer.get(StickerVoteComponent::class.java, null)
    }
}
