/*
 * Supplies the volume component on demand by fetching VolumeService from the object container each
 * time invoke runs.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.ContainerApi
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.editor.volume.VolumeService
import kotlin.jvm.functions.Function0

class VolumeModuleProvider(val api: ContainerApi) : Function0<ComponentApi> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override fun invoke(): ComponentApi {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 204633)
        if (result.isSupported) return result.result as ComponentApi
        // It uses get rather than opt and declares a non-null return type, so this path expects
        // VolumeService to be present.
        return api.container().get(VolumeService::class.java, null)
    }
}
