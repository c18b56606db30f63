package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import com.ss.android.ugc.aweme.shortvideo.edit.multiedit.size.EditVideoRecordData
import com.ss.android.ugc.aweme.shortvideo.edit.multiedit.view.MultiEditView

/**
 * The multi-edit page's presenter (written from its runnables and listeners; the member names are
 * theirs): the editor side ([multiEditPresenter]) and the player side ([multiEditPresenter2]), the
 * clip being edited ([editorParams], at [currentEditIndex] of the recording [editVideoRecordData]),
 * the flag the page hands on to the player side (FlagSetterLambda, FlagRunnable), the span of the
 * clip that plays ([playRange]), the page's view and who hears that the clip turned (both set by
 * the page that builds the presenter).
 */
class MultiEditPresenter3(
    val multiEditPresenter: MultiEditPresenter,
    val multiEditPresenter2: MultiEditPresenter2,
    var editVideoRecordData: EditVideoRecordData,
) {
    var editorParams: EditVideoRecordData = editVideoRecordData
    var currentEditIndex = 0
    var isFlagged = false
    val playRange = PlayRange()
    lateinit var multiEditView: MultiEditView
    lateinit var rotationListener: RotationListener

    /** The trimmed span of the clip (ms), where it falls in the whole video, and the music's start. */
    class PlayRange {
        var start = 0L
        var end = 0L
        var realStart = 0f
        var realEnd = 0f
        var musicStart = 0

        /** A trim is set (guess: the span is not empty). */
        val hasCut: Boolean
            get() = end > start
    }

    /** Told when the clip has turned by a quarter. */
    fun interface RotationListener {
        fun onRotated()
    }
}
