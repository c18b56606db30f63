/*
 * Gives the container an ApiCenter. create builds it with ApiCenter.of from the value scene.b()
 * returns, after first letting a supported patch supply the object instead.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.als.ApiCenter
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.bytedance.scene.ktx.b
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.PlanC

class SceneApiCenterProvider(private val scene: GroupScene, private val planC: PlanC) : ComponentProvider() {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun create(container: ObjectContainer): Any {
        val result = PatchProxy.proxy(arrayOf(container), this, patchRedirect, false, 163115)
        // A supported patch result is returned as is, with no cast, because create is declared to
        // return Any.
        if (result.isSupported) {
            return result.result
        }
        return ApiCenter.Companion.of(scene.b())
    }
}
