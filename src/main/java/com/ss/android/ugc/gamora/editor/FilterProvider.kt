package com.ss.android.ugc.gamora.editor

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.ContainerApi
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.editor.filter.EditFilterCallback

class FilterProvider(private val api: ContainerApi) : Function0<ComponentApi?>
{
    override fun invoke(): ComponentApi? {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 204679)
        return if (result.isSupported) {
            // Without a patch, EditFilterCallback (the filter component's api) is fetched from the container on every call and returned
            // unchanged, null included.
            result.result as ComponentApi?
        } else api.container().get(EditFilterCallback::class.java, null)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
