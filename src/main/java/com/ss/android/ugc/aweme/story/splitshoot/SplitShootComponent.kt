package com.ss.android.ugc.aweme.story.splitshoot

import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.gamora.recorder.bottom.BottomModelListener

/**
 * The split shoot component of the quick-shoot record page (bound by the registrar under
 * SplitShootApi): it keeps whether split shooting is on, which the split shoot tab turns on when
 * it is selected (off at start).
 */
class SplitShootComponent(
    @JvmField val groupScene: GroupScene,
    private val objectContainerProxy: ObjectContainer
) : LogicComponent(), ContainerApi, SplitShootApi {

    private var splitEnabled = false

    override fun provideApi(): ComponentApi = this

    override fun getDiContainer(): ObjectContainer = objectContainerProxy

    fun setSplitEnabled(enabled: Boolean) {
        splitEnabled = enabled
    }

    /** The bar's selection info that came with the split tab's selection (nothing in it is read yet). */
    var extraInfo: BottomModelListener.ExtraInfo? = null

    fun applyExtraInfo(extraInfo: BottomModelListener.ExtraInfo) {
        this.extraInfo = extraInfo
    }
}
