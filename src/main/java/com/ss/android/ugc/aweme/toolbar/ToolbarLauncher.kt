package com.ss.android.ugc.aweme.toolbar

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

/**
 * Holds what the light-camera toolbar's providers and observers read: the icon [state], the lock,
 * the shoot's context ([recorder]), the mode rules and the icon registry.
 */
class ToolbarLauncher {
    val state = ToolbarIconState()
    var isLocked = false

    /** The shoot's context and the icon registry, both handed in by `launch` (still to write). */
    lateinit var recorder: ShortVideoContext
    var toolbar: Toolbar = IconProviderRegistry()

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
