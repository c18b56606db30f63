package com.ss.android.ugc.aweme.shortvideo.ui.component

import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer

/**
 * The record page's scene-log component, made from the record scene's container and bound under
 * ReactionComponent, which it serves itself.
 */
class RecordSceneLogLogicComponent(
    private val objectContainer: ObjectContainer
) : LogicComponent(), ContainerApi, ReactionComponent {

    override fun provideApi(): ComponentApi = this

    override fun getDiContainer(): ObjectContainer = objectContainer
}
