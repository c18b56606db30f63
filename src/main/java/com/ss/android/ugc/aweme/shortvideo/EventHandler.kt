package com.ss.android.ugc.aweme.shortvideo

import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraApiComponent
import com.ss.android.ugc.aweme.tools.UiEvent

/** Takes the UI events the bottom tab host is handed and applies each to the record page. */
class EventHandler(
    private val camera: CameraApiComponent,
    private val shortVideoContext: ShortVideoContext,
    private val container: ObjectContainer
) {
    fun onEvent(event: UiEvent) = event.applyTo(camera, shortVideoContext, container)
}
