/*
 * Forwards the multi-clip editor's timeline callbacks to MultiEditPagePresenter. Clicks become
 * toggleEdit, retake or segment-select calls on the edit panel, and trim, speed and boundary
 * changes update playRange, segment speed and the music range. Most handlers index by
 * presenter.currentEditIndex, which must be in range. editMode, set by onStatusChanged, picks the
 * branches in onTrimProgress and onPlayBoundaryChanged. accumulatedDuration carries the last
 * reported trim length from one trim call to the next.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import androidx.core.util.Pair
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.CutEvent
import com.ss.android.ugc.aweme.shortvideo.edit.multiedit.callback.EditTimelineController
import com.ss.android.ugc.aweme.shortvideo.edit.multiedit.dialog.MultiEditTracker
import com.ss.android.ugc.aweme.shortvideo.util2.FloatCompareUtils
import com.ss.android.vesdk.VEEditor

class MultiEditListener(private val presenter: MultiEditPagePresenter) : EditTimelineController {

    companion object {
        @JvmField
        var quickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }

    override fun onConfirmClick() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 176257).isSupported) {
            return
        }
        // Confirm, delete and edit differ only in the last two flags passed to toggleEdit: confirm
        // sends (true, false), delete (false, false) and edit (false, true).
        presenter.editPanelController.toggleEdit(presenter.activity, presenter.currentEditIndex, true, false)
    }

    override fun onDeleteClick() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 176256).isSupported) {
            return
        }
        presenter.editPanelController.toggleEdit(presenter.activity, presenter.currentEditIndex, false, false)

    }

    override fun onEditClick() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 176250).isSupported) {
            return
        }
        presenter.editPanelController.toggleEdit(presenter.activity, presenter.currentEditIndex, false, true)
    }

    override fun onProgressChanged(range: Int, progress: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(range, progress), this, quickRedirect, false, 176251).isSupported) {
            return
        }
        presenter.seekRange(range, progress)
    }

    override fun onStatusChanged(status: Int?) {
        if (PatchProxy.proxy(arrayOf<Any?>(status), this, quickRedirect, false, 176253).isSupported) {
            return
        }
        // A null status falls back to 1, and modes 1 and 2 are the values the trim and boundary
        // handlers branch on.
        presenter.editMode = status ?: 1
    }

    override fun onRetakeClick() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 176258).isSupported) {
            return
        }
        //单独重拍
        if (presenter.multiEditVideoState.isMultiEditRetake && !presenter.multiEditVideoState.segmentSizeChange) {
            // retakeClip runs only when isMultiEditRetake is true and segmentSizeChange is false,
            // and any other state sends the same clip and index to selectSegment. Both calls read
            // originVideoList[currentEditIndex].
            presenter.editPanelController.retakeClip(presenter.activity, presenter.videoEditViewModel.originVideoList[presenter.currentEditIndex], presenter.currentEditIndex)
        } else {
            presenter.editPanelController.selectSegment(presenter.activity, presenter.videoEditViewModel.originVideoList[presenter.currentEditIndex], presenter.currentEditIndex)

        }
    }

    override fun onTrimProgress(startTime: Long, endTime: Long) {
        if (PatchProxy.proxy(arrayOf<Any?>(startTime, endTime), this, quickRedirect, false, 176254).isSupported) {
            return
        }
        // Report the change of the cut duration, then keep the new duration for the next report
        if (presenter.canEdit()) {
            // A zero accumulatedDuration counts as no earlier report, so the old length comes from
            // playRange. For example, playRange 1000..6000 gives 5000, and a trim to 2000..5000
            // reports 5000 against 3000, which leaves 3000 as the next baseline.
            if (presenter.accumulatedDuration == 0) {
                presenter.accumulatedDuration = (presenter.playRange.end - presenter.playRange.start).toInt()
            }
            MultiEditTracker.updateCutVideoDuration(false, true, 0, presenter.accumulatedDuration, (endTime - startTime).toInt())
            presenter.accumulatedDuration = (endTime - startTime).toInt()
        } else if (presenter.editMode == 1) {
            if (presenter.accumulatedDuration == 0) {
                presenter.accumulatedDuration = (presenter.playRange.end - presenter.playRange.start).toInt()
            }
            MultiEditTracker.updateCutVideoDuration(false, false, 0, presenter.accumulatedDuration, (endTime - startTime).toInt())
            presenter.accumulatedDuration = (endTime - startTime).toInt()
        } else {
            // This branch takes its baseline from the current clip's own start-to-end span and
            // reports currentEditIndex, while the two branches above report index 0.
            if (presenter.accumulatedDuration == 0) {
                presenter.accumulatedDuration = (presenter.videoEditViewModel.originVideoList[presenter.currentEditIndex].getEndTime() - presenter.videoEditViewModel.originVideoList[presenter.currentEditIndex].getStartTime()).toInt()
            }
            MultiEditTracker.updateCutVideoDuration(true, false, presenter.currentEditIndex, presenter.accumulatedDuration, (endTime - startTime).toInt())
            presenter.accumulatedDuration = (endTime - startTime).toInt()
        }

        // In mode 1 the trim replaces playRange, and realStart and realEnd come from the view's
        // time range, where a null side throws. The music range is the trim divided by the segment
        // speed, with speed 1 when the index is past segmentDataList, so 2000..6000 at speed 2
        // gives 1000..3000.
        if (presenter.editMode == 1) {
            presenter.playRange.start = startTime
            presenter.playRange.end = endTime
            val range = presenter.multiEditView.getTimeRange()
            presenter.playRange.realStart = range.first!!.toFloat()
            presenter.playRange.realEnd = range.second!!.toFloat()
            val speed = if (presenter.currentEditIndex < presenter.editorParams.segmentDataList.size) presenter.editorParams.segmentDataList[presenter.currentEditIndex].videoSpeed else 1f
            val start = (startTime / speed).toInt()
            val end = (endTime / speed).toInt()
            presenter.multiEditPresenter.applyMusicRange(presenter.editorParams, start, end)
        } else {
            // Other modes leave playRange untouched and trim the music from playRange.musicStart,
            // passing the new start and the trimmed length.
            presenter.multiEditPresenter.applyMusicTrim(presenter.editorParams, presenter.playRange.musicStart, startTime.toInt(), (endTime - startTime).toInt())
        }
    }


    override fun onSpeedChanged(speed: Float) {
        if (PatchProxy.proxy(arrayOf<Any?>(speed), this, quickRedirect, false, 176252).isSupported) {
            return
        }
        // A zero speed returns before anything changes, because the speed later divides the cut
        // bounds.
        if (FloatCompareUtils.isEqual(speed, 0f)) {
            return
        }
        presenter.editorParams.segmentDataList[presenter.currentEditIndex].videoSpeed = speed
        presenter.multiEditPresenter.changeSpeed(presenter.editVideoRecordData, presenter.currentEditIndex, speed)
        val range = presenter.multiEditView.getVideoEditor().getPlayBoundary()
        // Playback is clamped and the music range rescaled only when both bounds are known, so a
        // cut of 3000..9000 at speed 1.5 gives music 2000..6000. The seek time is captured before
        // clamping and sent again afterwards as a last-seek cut event.
        if (range.first != null && range.second != null) {
            val seakTime = presenter.multiEditView.getVideoEditor().getSingleSeekTime()
            val cutStart = range.first!!.toInt()
            val cutEnd = range.second!!.toInt()
            presenter.multiEditPresenter.seekClamped(cutStart, cutEnd, speed)
            presenter.multiEditPresenter.applyMusicRange(presenter.editorParams, (cutStart / speed).toInt(), (cutEnd / speed).toInt())

            presenter.veVideoCutterViewModel.sendEvent(CutEvent(3, seakTime, VEEditor.SeekFlag.EDITOR_SEEK_FLAG_LastSeek))
        }
        presenter.multiEditView.onSpeedUpdated()
    }

    override fun onPlayBoundaryChanged(range: Pair<Int, Int>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(range), this, quickRedirect, false, 176255).isSupported) {
            return
        }
        // A null range is ignored, and mode 2 leaves the view's boundary unchanged. Both sides are
        // unwrapped with !!, so a pair with a null side throws.
        range ?: return
        if (presenter.editMode == 2) {
            return
        }
        presenter.multiEditView.setPlayBoundary(range.first!!, range.second!!) //播放边界
    }
}
