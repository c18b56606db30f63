/*
 * Makes a new ServiceCallback for its scene and passes it through the scene's listenerWrapper when
 * one is set, otherwise returns it as it is.
 */
package com.ss.android.ugc.gamora.recorder.beauty

import com.ss.android.ugc.aweme.tools.beauty.service.BeautyPanelService

internal class ServiceFactory(
    val scene: RecordBeautyScene
) : () -> BeautyPanelService.Listener? {
    override fun invoke(): BeautyPanelService.Listener {
        val callback = ServiceCallback(this, scene.beautyOperations)

        return scene.listenerWrapper?.invoke(callback) ?: callback
    }
}
