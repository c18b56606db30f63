package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.callback

import androidx.core.util.Pair

/**
 * What a MultiEditView reports its edits to (presenter.MultiEditListener hears them): the panel's
 * confirm, delete, edit and retake buttons, the timeline's progress and mode, a trim of the cut,
 * a clip's speed and the play boundary.
 */
interface MultiEditCallback {
    fun onConfirmClick()
    fun onDeleteClick()
    fun onEditClick()
    fun onProgressChanged(range: Int, progress: Int)
    fun onStatusChanged(status: Int?)
    fun onRetakeClick()
    fun onTrimProgress(startTime: Long, endTime: Long)
    fun onSpeedChanged(speed: Float)
    fun onPlayBoundaryChanged(range: Pair<Int, Int>?)
}
