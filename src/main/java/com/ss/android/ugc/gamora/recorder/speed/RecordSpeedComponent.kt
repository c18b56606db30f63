package com.ss.android.ugc.gamora.recorder.speed

import android.view.View
import com.bytedance.als.ComponentApi
import com.bytedance.als.LiveState
import com.bytedance.als.LogicComponent
import com.bytedance.als.ObservableValue
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.SpeedMode
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlCoreComponent

/**
 * The record page's speed component: the registrar binds it under SpeedApi; it is also the page's
 * RecordSpeedApi. It puts the speed bar ([RecordSpeedScene]) on the record root and keeps the speed
 * panel's visibility as a View visibility (VISIBLE while shown, GONE at start and once hidden),
 * which the green screen component watches, and, as the page's SpeedComponent, the speed bar's
 * vertical offset that the tabs and the sticker dock set (0 at start). A speed picked on the panel
 * becomes the record control's speed, which the next segment records at.
 */
class RecordSpeedComponent(
    @JvmField val groupScene: GroupScene,
    private val objectContainerProxy: ObjectContainer
) : LogicComponent(), ContainerApi, SpeedApi, RecordSpeedApi, SpeedComponent {

    private val speedPanelVisibility = LiveState(View.GONE)

    @JvmField
    val speedBarOffset = LiveState(0)

    /** The speed picked last; normal until one is picked. */
    @JvmField
    val speedMode = LiveState(SpeedMode.NORMAL)

    override fun provideApi(): ComponentApi = this

    override fun getDiContainer(): ObjectContainer = objectContainerProxy

    override fun create() {
        super.create()
        groupScene.add(R.id.record_root, RecordSpeedScene(this), TAG)
    }

    override fun showSpeedPanel(show: Boolean) {
        speedPanelVisibility.setValue(if (show) View.VISIBLE else View.GONE)
    }

    override fun getSpeedPanelVisibility(): ObservableValue<Int> = speedPanelVisibility

    /** The panel's pick: the record control records at [mode] from its next segment on. */
    fun pickSpeed(mode: SpeedMode) {
        (objectContainerProxy.get(RecordControlApi::class.java) as RecordControlCoreComponent).speedMode = mode
        speedMode.setValue(mode)
    }

    override fun setOffset(offset: Int) {
        speedBarOffset.setValue(offset)
    }

    companion object {
        const val TAG = "RecordSpeedScene"
    }
}
