package com.ss.android.ugc.asve.recorder.reaction

import com.ss.android.ugc.asve.recorder.reaction.model.ReactionWindowInfo

/**
 * The recorder's reaction window (the video engine's side): whether a point of the preview hits the
 * window, a tap on it, the window's padding inside the preview (top, bottom, left, right; null
 * while it has none) and its info.
 */
interface ReactionController {
    fun hitTest(x: Int, y: Int): Boolean
    fun onReactionTap(x: Int, y: Int)
    fun getPadding(): IntArray?
    fun getWindowInfo(): ReactionWindowInfo
}
