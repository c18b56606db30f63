package com.ss.android.ugc.aweme.familiar.ui.progress

import android.content.Context
import android.util.AttributeSet

/**
 * The story group's progress bar in the vertical feed; a tap on its gather tip
 * (GatherProgressBarListener) calls [callback].
 */
class StoryVerticalGatherProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : StageProgressBar(context, attrs, defStyleAttr) {
    var callback: (() -> Unit)? = null
}
