/*
 * Creates a new StickerLockChecker for the container passed to create, unless PatchProxy reports a
 * supported result, which is returned uncast. Because the checker reads the panel state in its
 * constructor, that lookup happens here, during create.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class StickerLockCheckerFactory : ComponentProvider() {
    override fun create(container: ObjectContainer): Any? {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 163079)
        return if (proxyResult.isSupported) {
            proxyResult.result
        } else {
            StickerLockChecker(container)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
