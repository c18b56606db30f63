package com.ss.android.ugc.aweme.shortvideo.cut.scene

/**
 * Which clip the timeline shows in one-clip mode (edit mode 2).
 */
data class StickingPointState(val index: Int = 0)
