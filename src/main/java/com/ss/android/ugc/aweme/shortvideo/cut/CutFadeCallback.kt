package com.ss.android.ugc.aweme.shortvideo.cut

/**
 * What the cut timeline tells while the user drags one of its ends: the drag starts (the bars
 * around it fade out), it ends with the kept length in seconds (they fade back in), and the title
 * showing that length.
 */
interface CutFadeCallback {
    fun onFadeOut()

    fun onFadeIn(progress: Float)

    fun updateTitle(focusTime: Float)
}
