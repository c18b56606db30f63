package com.ss.android.ugc.gamora.recorder.control

import android.view.View
import com.bytedance.als.LiveEvent
import com.bytedance.als.LiveState
import com.bytedance.als.LogicComponent
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene

/**
 * The record page's dock bar as a logic component: it serves itself as the DockBarApi and holds
 * the bar's visibility, its content's visibility and the moments bubble's, for the bar's views to
 * observe; a click on the moments bubble goes out on momentsBubbleClickEvent.
 */
class RecordDockBarComponent(
    val groupScene: GroupScene,
    val objectContainerProxy: ObjectContainer
) : LogicComponent(), DockBarApi {
    val visibility = LiveState(View.VISIBLE)
    val contentVisibility = LiveState(View.VISIBLE)
    val momentsBubbleVisibility = LiveState(View.GONE)
    val momentsBubbleClickEvent = ClickEvent<Unit>()

    override fun provideApi(): DockBarApi = this

    override fun setVisibility(visibility: Int) {
        this.visibility.setValue(visibility)
    }

    override fun setContentVisibility(visibility: Int) {
        contentVisibility.setValue(visibility)
    }

    fun setMomentsBubbleVisibility(visibility: Int) {
        momentsBubbleVisibility.setValue(visibility)
    }

    /** An event its sender fires after the change it reports (a click). */
    class ClickEvent<T> : LiveEvent<T>() {
        fun afterChange(value: T) = setValue(value)
    }
}
