/*
 * Returns a fresh, empty LinkedHashSet of XrComponent every time this function object is invoked.
 */
package com.ss.android.ugc.aweme.xrtc.impl.bases

import com.bytedance.android.xr.xrsdk_api.base.common.XrComponent

object EmptyXrComponentSetFactory : () -> Set<XrComponent> {
    override fun invoke(): Set<XrComponent> {
        return LinkedHashSet()
    }
}
