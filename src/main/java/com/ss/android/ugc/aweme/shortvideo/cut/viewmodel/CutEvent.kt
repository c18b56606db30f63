package com.ss.android.ugc.aweme.shortvideo.cut.viewmodel

import com.ss.android.vesdk.VEEditor

/**
 * A player event of the cut screens: type 1 play, 2 pause, 3 seek or progress to [position]
 * (with [seekFlag] telling how far the seek goes, and [duration] the length it is out of).
 */
class CutEvent(
    val type: Int,
    var position: Long,
    val seekFlag: VEEditor.SeekFlag?,
    val fromUser: Boolean = false,
    val duration: Long = 0L
) {
    constructor(type: Int, fromUser: Boolean) : this(type, 0L, null, fromUser)
}
