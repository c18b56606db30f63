package com.ss.android.ugc.aweme.toolbar

import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.OrderedToolbarManager
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.StoryBaseToolbarLogicComponent

/**
 * Holds what the light-camera toolbar's providers and observers read: the icon [state], the lock,
 * the shoot's context ([recorder]), the mode rules and the icon registry.
 */
class ToolbarLauncher {
    val state = ToolbarIconState()
    var isLocked = false

    /** The shoot's context and the icon registry, both handed in by [launch]. */
    lateinit var recorder: ShortVideoContext
    var toolbar: Toolbar = IconProviderRegistry()

    /**
     * Makes the light-camera toolbar component: flash, filter, beauty and magic, the leading and
     * trailing items as [ModeResolver] lets them show, [itemLimitFor] slots.
     */
    fun launch(scene: GroupScene, container: ObjectContainer, toolbar: Toolbar): StoryBaseToolbarLogicComponent {
        this.toolbar = toolbar
        recorder = container.get(ShortVideoContext::class.java)
        val model = BaseToolbarComponent(container, false, toolbar)
        val items = mutableListOf(model.getItem(), model.configItem(), model.flagItem(), model.visibilityItem())
        if (ModeResolver.resolveVisible(state.isFront)) items.add(model.leadingItem())
        if (ModeResolver.resolveIconVisible(state.isFront, state.isDefault)) items.add(model.trailingItem())
        return StoryBaseToolbarLogicComponent(scene, container, R.id.GALLERY_SCENE, items, null, null,
            itemLimitFor(state), OrderedToolbarManager(), false)
    }

    /** The toolbar acts only while the shoot is not recording. */
    fun isAllowed(recorder: ShortVideoContext): Boolean = !recorder.isRecording

    fun modeResolver(): ModeResolver = ModeResolver

    fun iconRegistry(): Toolbar = toolbar

    /** Four slots while the rear lens adds its items, five otherwise. */
    fun itemLimitFor(state: ToolbarIconState): Int = if (state.isFront) 5 else 4

    object ModeResolver {
        /** The trailing icon shows in the default mode or on the rear lens. */
        fun resolveIconVisible(isFront: Boolean, isDefault: Boolean): Boolean = isDefault || !isFront

        /** The leading item (flash-side) shows on the rear lens only. */
        fun resolveVisible(isFront: Boolean): Boolean = !isFront
    }
}
