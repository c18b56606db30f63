/*
 * Hands the container the PlanC instance given at construction. Each create call returns that same
 * instance unless a supported patch supplies another value.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.PlanC

class PlanCProvider(private val scene: GroupScene, private val planC: PlanC) : ComponentProvider() {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun create(container: ObjectContainer): Any {
        val result = PatchProxy.proxy(arrayOf(container), this, patchRedirect, false, 163114)
        // When the patch reports support, its result is returned in place of planC and no cast is
        // applied.
        if (result.isSupported) {
            return result.result
        }
        return planC
    }
}
