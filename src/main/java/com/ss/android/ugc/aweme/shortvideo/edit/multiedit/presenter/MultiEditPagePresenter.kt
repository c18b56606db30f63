package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel
import com.ss.android.ugc.aweme.shortvideo.edit.multiedit.size.EditVideoRecordData
import com.ss.android.ugc.aweme.shortvideo.edit.multiedit.size.MultiEditVideoState
import com.ss.android.vesdk.VEEditor
import com.ss.android.ugc.aweme.shortvideo.edit.multiedit.view.MultiEditView

/**
 * The multi-edit page's presenter (written from its runnables and listeners; the member names are
 * theirs): the editor side ([multiEditPresenter]) and the player side ([playerPresenter]), the
 * clip being edited ([editorParams], at [currentEditIndex] of the recording [editVideoRecordData]),
 * the flag the page hands on to the player side (FlagSetterLambda, FlagRunnable), the span of the
 * clip that plays ([playRange]), the page's view and who hears that the clip turned (both set by
 * the page that builds the presenter).
 */
class MultiEditPagePresenter(
    val multiEditPresenter: MultiEditPresenter,
    val playerPresenter: MultiEditPlayerPresenter,
    var editVideoRecordData: EditVideoRecordData,
) {
    var editorParams: EditVideoRecordData = editVideoRecordData
    var currentEditIndex = 0
    var isFlagged = false
    val playRange = PlayRange()
    lateinit var multiEditView: MultiEditView
    lateinit var rotationListener: RotationListener

    /** The page, its panel, the cut timeline's model (the clips as imported) and its player events (set by the page). */
    lateinit var activity: FragmentActivity
    lateinit var editPanelController: EditPanelController
    lateinit var videoEditViewModel: VideoEditViewModel
    lateinit var veVideoCutterViewModel: CutVideoViewModel
    /** The recording across a retake: whether the page is a retake and a retake changed the segment count. */
    var multiEditVideoState = MultiEditVideoState()
    /** 1: the whole video's cut; 2: one clip's (MultiEditListener.onStatusChanged). */
    var editMode = 1
    /** The cut length last reported (ms); 0 before the first report. */
    var accumulatedDuration = 0

    /** Whether the clips are being edited (the view's edit status). */
    fun canEdit(): Boolean = multiEditView.isEditing()

    /** The timeline moved to [progress] ms of the span that plays ([range] is the clip's index, unused here): the preview seeks there. */
    fun seekRange(range: Int, progress: Int) {
        multiEditPresenter.seekTo(progress.toLong(), VEEditor.SeekFlag.EDITOR_SEEK_FLAG_LastSeek)
    }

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
