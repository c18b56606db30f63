/*
 * Shows a frame rate received from an Rx stream through the scene's fpsInfoController. It uses the
 * scene's context and attaches the display to the parent of the scene's view.
 */
package com.ss.android.ugc.gamora.editor

import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Consumer

class VideoFpsConsumer internal constructor(private val host: InitObserverHost) :
    Consumer<Int> {

    override fun accept(fps: Int?) {
        if (PatchProxy.proxy(arrayOf<Any?>(fps), this, changeQuickRedirect, false, 204739).isSupported) {
            return
        }
        // Throws if sceneContext or fps is null, or if the view's parent is not a ViewGroup.
        host.scene.fpsInfoController.showFps(host.scene.sceneContext!!, host.scene.view.parent as ViewGroup, fps!!)
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
