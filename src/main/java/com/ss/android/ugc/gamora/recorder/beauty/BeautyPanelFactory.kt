
/*
 * Builds a RecordBeautyPanelComponent whose scene gets a fresh BeautyServiceImpl, a
 * BeautyDialogCallbackImpl, IconStyleProvider and SceneActionWrapper instead of the defaults. Each
 * call also assigns a new ToastPresenter to the global BeautyManager.toaster, so the most recent
 * call decides which toaster is used.
 */
package com.ss.android.ugc.gamora.recorder.beauty

import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.tools.beauty.core.callback.BeautyDialogCallback
import com.ss.android.ugc.aweme.tools.beauty.manager.BeautyManager
import com.ss.android.ugc.aweme.tools.beauty.service.impl.BeautyServiceImpl

object BeautyPanelFactory {
@JvmStatic
fun create(parent: GroupScene, diContainer: ObjectContainer): RecordBeautyPanelComponent {
    val parameter = diContainer.get(ShortVideoContext::class.java).avetParameter
    val service = BeautyServiceImpl()
    val callback: BeautyDialogCallback = BeautyDialogCallbackImpl()
    // The beauty list toasts a disabled item through this (BeautyItemClickListener).
    BeautyManager.toaster = ToastPresenter()
    // The anonymous subclass overrides createScene, and the component's lazy property calls it
    // once, so the scene uses the service and callback captured here.
    return object : RecordBeautyPanelComponent(parent, diContainer) {
        override fun createScene(objectContainer: ObjectContainer): RecordBeautyScene {
            return RecordBeautyScene(
                objectContainer,
                service,
                callback,
                IconStyleProvider,
                SceneActionWrapper
            )
        }
    }
}
}
