/*
 * Resolves the EditAutoEnhanceActions component API from the container it was built with. The
 * lookup is repeated on every invoke rather than cached. If a PatchProxy redirect handles the
 * call, its result is returned instead.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.ContainerApi
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.editor.enhance.EditAutoEnhanceActions

/**
 * The container is held for the provider's lifetime and is only read at invoke time.
 */
class EnhanceServiceProvider(private val api: ContainerApi) : () -> ComponentApi
{
    override fun invoke(): ComponentApi
    {
        val patchProxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            204672)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as ComponentApi
        }
        return api.componentFactory.resolve(
            EditAutoEnhanceActions::class.java,
            null)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
