/*
 * Supplies a new default-constructed EditModel on each invoke, acting as a no-argument factory
 * function object; if a PatchProxy redirect handles the call, its result is returned instead.
 */
package com.ss.android.ugc.gamora.editor

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.edit.EditModel

object CreateEditModelFunction : () -> EditModel
{
    override fun invoke(): EditModel
    {
        val patchProxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            204721)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as EditModel
        }
        // Each unpatched call builds its own instance, so callers never share a model through this
        // factory.
        return EditModel()
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
