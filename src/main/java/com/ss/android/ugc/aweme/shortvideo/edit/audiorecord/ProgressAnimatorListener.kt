/*
 * Drives the recording timeline on each animator frame by reading the editor's playhead,
 * publishing it and moving the progress view. In read-only mode it stretches the current segment
 * point up to the playhead, or clips it at the next recorded segment. At the end position it
 * either updates the record state or resets the timeline.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.audiorecord

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.view.View

internal class ProgressAnimatorListener(private val scene: EditAudioRecordScene) : AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Without an editor the frame is skipped entirely.
        val veVideoEditor = scene.getVideoEditor() ?: return
        scene.getPlayPositionLiveData().value = veVideoEditor.currentPosition().toLong()
        // Float division gives the played fraction, so 1500 of 6000 gives 0.25 instead of
        // truncating to 0.
        val percent = veVideoEditor.currentPosition() / veVideoEditor.duration().toFloat()
        scene.recordProgressView.setProgress(percent)
        if (scene.isReadOnly) {
            // Start of the next recorded segment the current one runs into, or -1
            val nextSegmentStart = scene.recordProgressView.findNextSegmentStart(veVideoEditor.currentPosition(), scene.currentPoint)
            scene.recordProgressView.refresh()
            if (-1 == nextSegmentStart) {
                scene.currentPoint?.let {
                    it.y = veVideoEditor.currentPosition()
                }
                scene.recordProgressView.refresh()
            } else {
                scene.currentPoint?.let {
                    it.y = nextSegmentStart
                }
                scene.recordProgressView.refresh()
                scene.updateRecordState(false, nextSegmentStart)
            }
        } else {
            scene.currentPoint = null
        }
        // This check runs after the point update, so the final frame's position is recorded first.
        if (veVideoEditor.currentPosition() >= scene.endPosition) {
            if (scene.isReadOnly) {
                scene.updateRecordState(true)
            } else {
                scene.progressAnimator.cancel()
                scene.progressBar.setProgress(0F, true)
                scene.recordProgressView.setProgress(0f)
                // The saved stack decides whether undo is shown, and an empty stack hides it.
                scene.recordParam.mStack = scene.recordProgressView.getStack()
                if (scene.recordParam.mStack.isEmpty()) {
                    scene.undoView.visibility = View.GONE
                } else {
                    scene.undoView.visibility = View.VISIBLE
                }
            }
        }
    }
}
