package com.ss.android.ugc.asve.recorder.reaction

import com.ss.android.ugc.asve.recorder.reaction.model.ReactionWindowInfo

/**
 * The recorder's reaction window (a reaction shoot shows the reacted video in a window over the
 * camera), as its overlay and gesture controller use it. Nothing implements it yet: the video
 * engine's recorder would.
 */
interface ReactionController {
    /** The window's insets inside the preview: top, bottom, left, right; null while it has none. */
    fun getPadding(): IntArray?

    fun getWindowInfo(): ReactionWindowInfo

    /** Whether the preview-local point lies in the window. */
    fun hitTest(x: Int, y: Int): Boolean

    fun onReactionTap(x: Int, y: Int)
}
