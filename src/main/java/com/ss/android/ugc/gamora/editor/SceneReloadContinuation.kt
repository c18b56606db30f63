/*
 * Does the same work as SceneRefreshContinuation: after the prior Bolts task finishes, it calls
 * reloadSceneState on the edit scene and returns null, unless a supported PatchProxy redirect
 * supplies the result.
 */
package com.ss.android.ugc.gamora.editor

import bolts.Continuation
import bolts.Task
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SceneReloadContinuation(private val scene: EditRootScene) : Continuation<Void, Void>
{
    override fun then(task: Task<Void>): Void?
    {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(task),
            this,
            changeQuickRedirect,
            false,
            204720)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Void?
        }
        this.scene.reloadSceneState()
        return null
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
