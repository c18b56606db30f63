/*
 * Returns the component api registered for clazz in the caller's object container. provide first
 * offers the call to the Robust patch proxy and returns early with the patched value if it is
 * supported.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class RecordSatCameraApiProvider(val clazz: Class<*>) : ComponentProvider() {
    override fun provide(scope: ObjectContainer): Any? {
        // Robust hot-patch hook: a loaded patch may take over this method
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(scope), this, changeQuickRedirect, false, 163061)
        if (result.isSupported) {
            return result.result as ComponentApi?
        }
        // A null from resolve makes the !! throw, so callers never receive null from this path.
        return scope!!.resolve(clazz)!!.get()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
