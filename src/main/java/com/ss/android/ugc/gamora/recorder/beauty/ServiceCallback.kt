/*
 * Listener callback bound to the scene of its ServiceFactory: on dismiss it sends
 * CameraStateEvent(false) to the scene's camera component, and popIfCreated calls the navigation
 * scene only once the scene's lifecycle has reached CREATED.
 */
package com.ss.android.ugc.gamora.recorder.beauty

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraStateEvent
import com.ss.android.ugc.aweme.tools.beauty.listener.BaseServiceCallback
import com.ss.android.ugc.aweme.tools.beauty.service.BeautyOperations

class ServiceCallback internal constructor(private val factory: ServiceFactory, ops: BeautyOperations) :
    BaseServiceCallback(ops) {
    override fun onDismiss() {
        factory.scene.cameraComponent.handleEvent(CameraStateEvent(false))
    }

    override fun popIfCreated() {
        val scene = factory.scene
        if (scene.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            scene.navigationScene!!.f()
        }
    }
}
