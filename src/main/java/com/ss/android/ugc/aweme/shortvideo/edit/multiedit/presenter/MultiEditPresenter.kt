/*
 * Drives a VideoEditor preview for one EditVideoRecordData. loadClip and switchClip clear the
 * clips, hand over record data and add music through prepareMusic, then apply the grid and preview
 * rect around prepare() before seeking. prepareMusic must run before applyMusicRange or
 * applyMusicTrim, because it stores musicIndex and musicDuration on the record, and those two read
 * them and skip the record when musicIndex is -1. Each presenter method first passes its arguments
 * to PatchProxy.proxy and returns at once when the result isSupported, so the shared redirect can
 * take the call over.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.br.util.MusicPathValidator
import com.ss.android.ugc.aweme.property.RearMusicAutoLoop
import com.ss.android.ugc.aweme.shortvideo.edit.multiedit.listener.MultiEditListener
import com.ss.android.ugc.aweme.shortvideo.edit.multiedit.dialog.MultiEditSizeStore
import com.ss.android.ugc.aweme.shortvideo.edit.multiedit.size.EditVideoRecordData
import com.ss.android.ugc.aweme.shortvideo.edit.multiedit.size.EditVideoRecordHelper
import com.ss.android.ugc.aweme.utils.AudioDurationUtils
import com.ss.android.ugc.asve.editor.VideoEditor
import com.ss.android.vesdk.VEEditor
import com.ss.android.vesdk.VECallback
import dmt.av.video.VEEditorAutoStartStopArbiter

class MultiEditPresenter {

    /**
     * Every editor call goes through ?., so while this is null most calls only return; it must be
     * set before loadClip or switchClip can show anything.
     */
    var videoEditor: VideoEditor? = null

    var listener: MultiEditListener? = null
    var autoStartStopArbiter: VEEditorAutoStartStopArbiter? = null

    /**
     * Forwards editor callbacks to the presenter's listener. Only code 4101 is acted on, as
     * onPlaybackReady; every other code is dropped.
     */
    class PlaybackCallback(private val presenter: MultiEditPresenter) : VECallback {
        companion object {
            /**
             * Handed to the PatchProxy.proxy check in onCallback.
             */
            var redirect: ChangeQuickRedirect? = null
        }

        override fun onCallback(code: Int, arg1: Int, arg2: Float, message: String?) {
            if (PatchProxy.proxy(arrayOf(code, arg1, arg2, message), this, redirect, false, 176189).isSupported) {
                return
            }
            when (code) {
                4101 -> presenter.listener?.onPlaybackReady()
            }
        }

    }

    internal fun applyDisplayConfig() {
        if (PatchProxy.proxy(arrayOf(), this, redirect, false, 176190).isSupported) return
        videoEditor?.setScaleMode(VEEditor.e.SCALE_MODE_CENTER_INSIDE_WITH_2DENGINE)
        // Without a grid in the store setGridSize is not called at all; columns are passed first,
        // rows second.
        if (MultiEditSizeStore.hasGrid()) {
            videoEditor?.setGridSize(MultiEditSizeStore.getSegmentColumns(), MultiEditSizeStore.getSegmentRows())
        }
    }

    fun applyMusicRange(recordData: EditVideoRecordData?, start: Int, end: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(recordData, start, end), this, redirect, false, 176191).isSupported) return
        if (recordData == null) return
        if (recordData.musicIndex == -1) return
        var musicEnd = end
        // The end is clamped to the editor's video length. Example: start 1000, end 9000, video
        // 8000 gives musicEnd 8000.
        if (videoEditor != null && musicEnd > videoEditor!!.getVideoDuration()) {
            musicEnd = videoEditor!!.getVideoDuration()
        }
        var timeLen = musicEnd - start
        // The span is also capped by the music's length: continuing the example, a span of 7000
        // with musicDuration 5000 becomes 5000, so music trimIn..trimIn+5000 plays at 1000..6000.
        if (timeLen > recordData.musicDuration) {
            timeLen = recordData.musicDuration
        }
        videoEditor?.setMusicRange(
            recordData.musicIndex,
            recordData.musicTrimIn,
            recordData.musicTrimIn + timeLen,
            start,
            start + timeLen,
            RearMusicAutoLoop.getValue()
        )
    }

    fun seekTo(time: Long, seekMode: VEEditor.SeekFlag) {
        if (PatchProxy.proxy(arrayOf(time, seekMode), this, redirect, false, 176192).isSupported) return
        videoEditor?.let {
            it.seek(time.toInt(), seekMode)
        }
    }

    internal fun prepareMusic(recordData: EditVideoRecordData?) {
        if (PatchProxy.proxy(arrayOf(recordData), this, redirect, false, 176210).isSupported) return
        if (recordData == null) return
        // An invalid path adds no track. Only the original track (index 0, type 0) gets
        // originVolume, and musicIndex keeps whatever value it had.
        if (!MusicPathValidator.isValid(recordData.musicPath)) {
            videoEditor?.setTrackVolume(0, 0, recordData.originVolume)
            return
        }
        //音乐时长
        recordData.musicDuration = AudioDurationUtils.getDuration(recordData.musicPath)
        videoEditor?.let {
            val musicIndex = it.addMusic(
                recordData.musicPath,
                recordData.musicTrimIn,
                recordData.musicDuration,
                recordData.isSoundLoop
            )
            // Music volume goes on the returned track with type 1; the original track's volume is
            // set only when that index is above 0.
            it.setTrackVolume(musicIndex, 1, recordData.musicVolume)
            if (musicIndex > 0) {
                it.setTrackVolume(0, 0, recordData.originVolume)
            }
            // Saved so that applyMusicRange and applyMusicTrim address the same track.
            recordData.musicIndex = musicIndex
        }
    }

    internal fun applyEffects() {
        if (PatchProxy.proxy(arrayOf(), this, redirect, false, 176202).isSupported) return
        if (MultiEditSizeStore.isValidRect()) {
            videoEditor?.setPreviewRect(
                MultiEditSizeStore.getPrimaryX(),
                MultiEditSizeStore.getPrimaryY(),
                MultiEditSizeStore.getPrimaryWidth(),
                MultiEditSizeStore.getPrimaryHeight()
            )
        }
    }

    fun loadClip(record: EditVideoRecordData?) {
        if (PatchProxy.proxy(arrayOf(record), this, redirect, false, 176208).isSupported) return
        if (record == null) return
        videoEditor?.clearClips()
        val recordData = EditVideoRecordHelper.toRecordData(record)
        val timeRange = record.playInOutTime
        // Both ends of playInOutTime are multiplied by 1000 as Long before being handed to
        // recordData.
        val start = timeRange.first * 1000.toLong()
        val end = timeRange.second * 1000.toLong()
        recordData.a(start, end)
        videoEditor?.setRecordData(recordData, false)
        prepareMusic(record)
        videoEditor?.setAudioEnabled(true)
        applyDisplayConfig()
        videoEditor?.prepare()
        applyEffects()
        videoEditor?.seek(0, VEEditor.SeekFlag.EDITOR_SEEK_FLAG_LastSeek)
    }

    fun switchClip(recordData1: EditVideoRecordData?, recordData2: EditVideoRecordData?) {
        if (PatchProxy.proxy(arrayOf(recordData1, recordData2), this, redirect, false, 176197).isSupported) return
        // recordData2 supplies the clips, while recordData1 supplies the time range, music and
        // speed.
        if (recordData1 == null || recordData2 == null) return
        val timeRange = recordData1.playInOutTime
        val startTime = timeRange.first
        val endTime = timeRange.second
        videoEditor?.clearClips()
        videoEditor?.setRecordData(EditVideoRecordHelper.toRecordData(recordData2), false)
        // Must come before applyMusicRange, which needs the musicIndex set here.
        prepareMusic(recordData1)
        var speed = 1f
        // Speed comes from the first segment only for a single video; otherwise it stays 1. Music
        // and seek times are divided by it, so startTime 2000 at speed 2 becomes 1000.
        if (recordData1.isSingleVideo) {
            speed = recordData1.segmentDataList[0].videoSpeed
        }
        applyMusicRange(recordData1, (startTime / speed).toInt(), (endTime / speed).toInt())
        videoEditor?.setAudioEnabled(true)
        applyDisplayConfig()
        videoEditor?.prepare()
        applyEffects()
        // The play range gets the undivided times, then playback starts and seeks to the divided
        // start.
        seekClamped(startTime, endTime, speed)
        videoEditor?.play()
        seekTo((startTime / speed).toLong(), VEEditor.SeekFlag.EDITOR_SEEK_FLAG_LastSeek)
    }

    /** Clip [index] now plays at [speed]: the clips are loaded again with it. */
    fun changeSpeed(recordData: EditVideoRecordData?, index: Int, speed: Float) {
        // A null record or an out-of-range index changes no speed and reloads nothing.
        if (recordData == null || index !in recordData.segmentDataList.indices) return
        recordData.segmentDataList[index].videoSpeed = speed
        loadClip(recordData)
    }

    fun seekClamped(start: Int, end: Int, speed: Float) {
        if (PatchProxy.proxy(arrayOf(start, end, speed), this, redirect, false, 176198).isSupported) return
        var endPoint = end
        videoEditor?.let {
            // The limit is the video length times speed. Example: end 12000, length 10000, speed
            // 0.5 gives endPoint 5000.
            if (endPoint > it.getVideoDuration() * speed) {
                endPoint = (it.getVideoDuration() * speed).toInt()
            }
            it.setPlayRange(start, endPoint)
        }
    }

    fun applyMusicTrim(
        recordData: EditVideoRecordData?,
        musicLen: Int,
        start: Int,
        end: Int
    ) {
        if (PatchProxy.proxy(arrayOf(recordData, musicLen, start, end), this, redirect, false, 176200).isSupported) return
        if (recordData == null) return
        if (recordData.musicIndex == -1) return
        // musicLen moves the music start forward from the record's own trim point.
        var musicIn = musicLen + recordData.musicTrimIn
        // wrap the music start point around once it runs past the track length
        if (musicIn > recordData.musicDuration) {
            // Example: musicLen 5000, trimIn 2000, duration 6000 gives musicIn 7000, which becomes
            // 1000.
            musicIn %= recordData.musicDuration
        }
        // Here end is used as a length: music musicIn..musicIn+end plays at start..start+end.
        videoEditor?.setMusicRange(
            recordData.musicIndex,
            musicIn,
            musicIn + end,
            start,
            start + end,
            RearMusicAutoLoop.getValue()
        )
    }

    fun resume() {
        if (PatchProxy.proxy(arrayOf(), this, redirect, false, 176205).isSupported) return
        videoEditor?.play()
        // The arbiter is switched on and off together with playback, after the editor call and
        // before the listener hears of it.
        autoStartStopArbiter?.setActive(true)
        listener?.onResume()
    }

    fun pause() {
        if (PatchProxy.proxy(arrayOf(), this, redirect, false, 176204).isSupported) return
        videoEditor?.pause()
        autoStartStopArbiter?.setActive(false)
        listener?.onPause()
    }

    /** Shows the video turned by [degree] on the engine's display state (centre and scaled size, as the cut player's TemplatePlayer names them). */
    fun rotate(degree: Float, cx: Float, cy: Float, scaleWidth: Int, scaleHeight: Int) {
        videoEditor?.veEditor?.setDisplayState(cx, cy, degree, scaleWidth, scaleHeight)
    }

    companion object {
        /**
         * Shared by the PatchProxy.proxy checks in every presenter method except changeSpeed and
         * rotate.
         */
        var redirect: ChangeQuickRedirect? = null
    }

}
