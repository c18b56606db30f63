package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import com.ss.android.ugc.aweme.shortvideo.edit.multiedit.size.EditVideoRecordData

/**
 * The multi-edit page's presenter (written from its runnables and listeners; the member names are
 * theirs): the editor side ([multiEditPresenter]) and the player side ([multiEditPresenter2]), the
 * clip being edited ([editorParams], at [currentEditIndex] of the recording [editVideoRecordData]),
 * and the flag the page hands on to the player side (FlagSetterLambda, FlagRunnable).
 */
class MultiEditPresenter3(
    val multiEditPresenter: MultiEditPresenter,
    val multiEditPresenter2: MultiEditPresenter2,
    var editVideoRecordData: EditVideoRecordData,
) {
    var editorParams: EditVideoRecordData = editVideoRecordData
    var currentEditIndex = 0
    var isFlagged = false
}
