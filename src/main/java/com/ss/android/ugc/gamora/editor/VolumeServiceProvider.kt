/*
 * Acts as a no-argument function that looks up the VolumeService in the container exposed by
 * containerApi. The lookup runs on every invoke rather than at construction, so it sees whatever
 * the container holds at call time.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.ContainerApi
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.editor.volume.VolumeService

class VolumeServiceProvider(val containerApi: ContainerApi) : () -> ComponentApi? {
    override fun invoke(): ComponentApi? {
         var changeQuickRedirect = VolumeServiceProvider.changeQuickRedirect
         var patchProxyResult =
    PatchProxy.proxy(
    emptyArray<Any>()
, this, changeQuickRedirect, false, 204673
    )
        // A hot patch may supply the result instead
        if (patchProxyResult.isSupported) {
             var r = patchProxyResult.result
            return r as ComponentApi?
        }
        return containerApi.getContainer().get(VolumeService::class.java, null)
    }

    companion object {@JvmField var changeQuickRedirect:ChangeQuickRedirect?=null
    }
}
