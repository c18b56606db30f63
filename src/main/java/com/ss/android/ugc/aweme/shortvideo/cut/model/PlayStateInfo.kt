package com.ss.android.ugc.aweme.shortvideo.cut.model

/**
 * A change of the cut player's state as its observers get it: the state (0 stopped, 1 preparing,
 * 2 playing), the position the player stood at and the length it plays to.
 */
data class PlayStateInfo(val state: Int, val position: Long, val duration: Long)
