package com.ss.android.ugc.aweme.shortvideo.edit.audiorecord

import android.graphics.Point
import java.io.Serializable

/**
 * An edit's voice-over: the recorded file, the engine track it plays on (-1 while it is on none),
 * the recorded spans of the video (each a point from x ms to y ms), its volume and whether the
 * video's own sound plays with it. [needDel] marks a recording that is to be taken off the edit.
 */
class AudioRecorderParam : Serializable {
    var audioUrl: String? = null
    var audioRecordIndex: Int = -1
    var needDel: Boolean = false
    var needOriginalSound: Boolean = true
    var voiceVolume: Float = 1f
    var mStack: List<Point> = ArrayList()

    fun hasRecord(): Boolean = !audioUrl.isNullOrEmpty() && mStack.isNotEmpty()
}
