/*
 * Declares the contract a recording progress control exposes as a component API: lifecycle
 * callbacks for recording start, end and reset, setters for duration, segment count, progress and
 * button states, plus music, visibility and touch forwarding.
 */
package com.ss.android.ugc.gamora.recorder.progress

import android.view.MotionEvent
import com.bytedance.als.ComponentApi
import com.ss.android.ugc.aweme.shortvideo.RecordMusic

interface RecordProgressView : ComponentApi {
    companion object

    fun onRecordStart()

    fun onRecordEnd()

    fun onRecordReset()

    fun setDeleteEnabled(enabled: Boolean)

    fun setConfirmEnabled(enabled: Boolean)

    fun setTotalDuration(duration: Int)

    fun setSegmentCount(count: Int)

    fun setProgress(percentage: Int, animate: Boolean)

    fun showProgress(progress: Int)

    fun handleTouch(event: MotionEvent, x: Float, y: Float)

    fun setMusic(music: RecordMusic?)

    fun reset()

    fun setVisible(visible: Boolean)

    fun setEnabled(enabled: Boolean)
}
