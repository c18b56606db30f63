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
}
