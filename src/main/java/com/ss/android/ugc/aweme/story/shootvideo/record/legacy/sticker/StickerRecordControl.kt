/*
 * Declares the two calls for starting and stopping sticker recording.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record.legacy.sticker

interface StickerRecordControl {
    fun startRecording()

    fun stopRecording()
}
