package com.ss.android.ugc.gamora.recorder.commerce

import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene

/**
 * The record page's commerce component: the registrar binds it under CommerceApi, which it serves
 * itself, in the record scene's logic container.
 */
class RecordCommerceComponent(
    @JvmField val groupScene: GroupScene,
    private val objectContainerProxy: ObjectContainer
) : LogicComponent(), ContainerApi, CommerceApi {

    override fun provideApi(): ComponentApi = this

    override fun getDiContainer(): ObjectContainer = objectContainerProxy

    /** How far (px, negative is up) the commerce entry is lifted off the bottom; the page has no entry view yet. */
    var entryOffset = 0f
        private set

    override fun setBottomOffset(offset: Float) {
        entryOffset = offset
    }
}
