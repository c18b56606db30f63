package com.ss.android.ugc.aweme.tools

import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraApiComponent

/**
 * An event a record page part hands the bottom tab host for the camera side; it acts on the
 * camera, the shoot's context and the page's container when the host's EventHandler takes it.
 */
interface UiEvent {
    fun applyTo(camera: CameraApiComponent, shortVideoContext: ShortVideoContext, container: ObjectContainer)
}
