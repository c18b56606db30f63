package com.ss.android.ugc.gamora.recorder.sticker

import androidx.fragment.app.FragmentActivity
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.gamora.recorder.sticker.panel.DMTStickerPanelUiComponent

/**
 * Makes the record page's sticker panel component ([DMTStickerPanelUiComponent]) from the sources
 * its caller sets: the activity that hosts the panel and the container it resolves its
 * dependencies from (the one the call is given when no container source is set).
 */
object StickerComponentFactory {

    /** Where the panel's host activity comes from. */
    class ActivitySource(@JvmField val activity: FragmentActivity?)

    /** Where the panel resolves its dependencies (sticker core, panel factory). */
    class ContainerSource(@JvmField val container: ObjectContainer)

    class Config {
        var activitySource: ActivitySource? = null
        var containerSource: ContainerSource? = null
    }

    @JvmStatic
    fun fromActivity(activity: FragmentActivity?): ActivitySource = ActivitySource(activity)

    @JvmStatic
    fun fromContainer(objectContainerProxy: ObjectContainer): ContainerSource = ContainerSource(objectContainerProxy)

    /** The panel component, put into the view [hostFragment] of [groupScene]. */
    @JvmStatic
    fun createStickerComponent(
        containerProxy: ObjectContainer,
        groupScene: GroupScene,
        hostFragment: Int,
        configure: Config.() -> Unit
    ): DMTStickerPanelUiComponent {
        val config = Config().apply(configure)
        return DMTStickerPanelUiComponent(
            config.containerSource?.container ?: containerProxy,
            groupScene,
            hostFragment,
            config.activitySource?.activity
        )
    }
}
