package com.ss.android.ugc.aweme.shortvideo.countdown

import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene

/**
 * The record page's countdown component, made by CountDownComponentFactory with the record scene;
 * it serves itself as its CountDownApi.
 */
class CountDownComponent(
    @JvmField val scene: GroupScene,
    private val container: ObjectContainer
) : LogicComponent(), ContainerApi, CountDownApi {

    override fun provideApi(): ComponentApi = this

    override fun getDiContainer(): ObjectContainer = container
}
