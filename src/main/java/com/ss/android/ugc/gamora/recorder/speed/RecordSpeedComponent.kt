package com.ss.android.ugc.gamora.recorder.speed

import android.view.View
import com.bytedance.als.ComponentApi
import com.bytedance.als.LiveState
import com.bytedance.als.LogicComponent
import com.bytedance.als.ObservableValue
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene

/**
 * The record page's speed component: the registrar binds it under SpeedApi; it is also the page's
 * RecordSpeedApi. It keeps the speed panel's visibility as a View visibility (VISIBLE while shown,
 * GONE at start and once hidden), which the green screen component watches, and, as the page's
 * SpeedComponent, the speed bar's vertical offset that the tabs and the sticker dock set (0 at start;
 * the page has no speed bar view yet to follow it).
 */
class RecordSpeedComponent(
    @JvmField val groupScene: GroupScene,
    private val objectContainerProxy: ObjectContainer
) : LogicComponent(), ContainerApi, SpeedApi, RecordSpeedApi, SpeedComponent {

    private val speedPanelVisibility = LiveState(View.GONE)

    @JvmField
    val speedBarOffset = LiveState(0)

    override fun provideApi(): ComponentApi = this

    override fun getDiContainer(): ObjectContainer = objectContainerProxy

    override fun showSpeedPanel(show: Boolean) {
        speedPanelVisibility.setValue(if (show) View.VISIBLE else View.GONE)
    }

    override fun getSpeedPanelVisibility(): ObservableValue<Int> = speedPanelVisibility

    override fun setOffset(offset: Int) {
        speedBarOffset.setValue(offset)
    }
}
