package com.ss.android.ugc.aweme.shortvideo.duet

import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene

/**
 * The record page's duet layout component, over the page's scene and container. Its callers (the
 * record registrar and its factory) only make and bind it, so it holds nothing more and is its own
 * api.
 */
class RecordDuetLayoutComponent(val parentScene: GroupScene, val diContainer: ObjectContainer) :
    LogicComponent(), DuetLayoutModeViewModel {
    override fun provideApi(): ComponentApi = this
}
