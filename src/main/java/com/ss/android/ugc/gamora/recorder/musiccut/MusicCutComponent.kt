package com.ss.android.ugc.gamora.recorder.musiccut

import com.bytedance.als.ComponentApi
import com.bytedance.als.LiveState
import com.bytedance.als.LogicComponent
import com.bytedance.als.ObservableValue
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene

/**
 * The record page's music cut component: the registrar binds it under CutMusicContract. It keeps
 * whether the cut-music entry shows and whether it is enabled (observable; enabled at start).
 */
class MusicCutComponent(
    @JvmField val groupScene: GroupScene,
    private val objectContainerProxy: ObjectContainer
) : LogicComponent(), ContainerApi, CutMusicContract {

    private val cutMusicEnabled = LiveState(true)

    var isCutMusicVisible = false
        private set

    override fun provideApi(): ComponentApi = this

    override fun getDiContainer(): ObjectContainer = objectContainerProxy

    override fun setCutMusicVisible(visible: Boolean) {
        isCutMusicVisible = visible
    }

    override fun setCutMusicEnabled(enabled: Boolean) {
        cutMusicEnabled.setValue(enabled)
    }

    override fun observeCutMusicEnabled(): ObservableValue<Boolean> = cutMusicEnabled
}
