/*
 * Builds scenes by class name for the cut-video screen, and only ever hands out the activity's own
 * CutVideoRootScene.
 */
package com.ss.android.ugc.aweme.shortvideo.cut

import android.os.Bundle
import com.bytedance.scene.Scene
import com.bytedance.scene.j
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoRootScene

class CutSceneFactory(private val activity: VECutVideoActivity) : j {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun a(
        classLoader: ClassLoader,
        className: String,
        args: Bundle?
    ): Scene? {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(classLoader, className, args), this, changeQuickRedirect, false, 171828)
        if (proxy.isSupported) {
            return proxy.result as Scene?
        }
        // Matches against the runtime class name, so a rename of the class stays in step. The
        // activity's existing instance is returned rather than a new one, and every other name
        // gets null.
        if (CutVideoRootScene::class.java.name == className) {
            return activity.cutVideoRootScene
        }
        return null
    }
}
