package com.ss.android.ugc.aweme.story.shootvideo.record

import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.story.shootvideo.record.base.RecordController
import java.io.File

/**
 * The story record screen's logic: the record controller it records through and the session its
 * clips are kept in. A clip shorter than MIN_RECORD_LENGTH_MS is dropped.
 */
class StoryRecordPresenter(
    private val controller: RecordController,
    private val session: Session,
    private val shortVideoContext: ShortVideoContext
) {
    /** Whether the page offers to restore the clips kept in the session. */
    val restoreShown = MutableLiveData<Boolean>()

    fun recordController() = controller

    fun session() = session

    fun checkRecordLength(length: Long) = length >= MIN_RECORD_LENGTH_MS

    /** Starts a clip: the recorder records it into the session's folder. */
    fun startRecord() {
        session.prepare()
        controller.startRecording()
    }

    /** Ends the clip: kept in the session when long enough; fromClick tells that the user ended it. */
    fun stopRecord(length: Long, fromClick: Boolean) {
        val kept = checkRecordLength(length)
        if (kept) {
            session.clips.add(length)
        }
        EventLogger.logEvent("record_video", ShortVideoParams.of(shortVideoContext)
            .with("duration", length.toString()).with("from_click", if (fromClick) "1" else "0")
            .with("kept", if (kept) "1" else "0").params)
    }

    /** Once the recorder can record again, the page offers the kept clips, if there are any. */
    fun showRestore() {
        restoreShown.value = session.clips.isNotEmpty()
    }

    /** The shoot's session: its folder (the controller records into it) and the kept clips' lengths. */
    class Session(private val dir: File, private val controller: RecordController) {
        val clips = mutableListOf<Long>()

        /** Makes the session's folder and points the recorder's output into it. */
        fun prepare() {
            dir.mkdirs()
            controller.setOutputPath(File(dir, "story_${clips.size}.mp4").path)
        }
    }

    companion object {
        const val MIN_RECORD_LENGTH_MS = 1000L
    }
}
