package com.ss.android.ugc.aweme.tools

/**
 * What has been recorded so far: the recorded segments and how long they last together, in ms.
 * The reuse bar shows again once both are empty.
 */
data class RecordState(val segments: List<*>, val duration: Long, val isIdle: Boolean = true)
