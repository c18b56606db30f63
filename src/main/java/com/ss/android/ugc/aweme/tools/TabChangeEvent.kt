package com.ss.android.ugc.aweme.tools

import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraApiComponent
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraModeEvent

/**
 * A bottom tab was switched to: whether the new tab shoots photos, and whether the camera is told
 * the shoot mode the tab set (the green screen tab hands (false, true); a guess from its caller).
 */
class TabChangeEvent(@JvmField val isPhoto: Boolean, @JvmField val notifyCamera: Boolean) : UiEvent {
    override fun applyTo(camera: CameraApiComponent, shortVideoContext: ShortVideoContext, container: ObjectContainer) {
        shortVideoContext.isPhoto = isPhoto
        if (notifyCamera) {
            camera.getCameraModeEvent().setValue(CameraModeEvent(shortVideoContext.shootMode))
        }
    }
}
