package com.ss.android.ugc.asve.editor

import com.ss.android.vesdk.VEEditor
import com.ss.android.vesdk.VESize
import com.ss.android.vesdk.RecordData
import com.ss.android.vesdk.VEListener
import com.ss.android.vesdk.VEMVAlgorithmConfig
import com.ss.android.vesdk.u
import com.ss.android.vesdk.clipparam.VEClipTimelineParam
import com.ss.android.vesdk.filterparam.VEBaseFilterParam

/**
 * The editing screens' handle on the video engine: one preview timeline kept in [workspace],
 * opened from plain paths or from a saved model, with its music track, play range and frame
 * grabs. Each call hands on to the engine's editor and answers its result code (negative: failed).
 */
open class VideoEditor(val workspace: String) {

    val veEditor = VEEditor(workspace)

    /** The part of the timeline that plays, in ms; an end of -1 plays to the end. */
    var playStart = 0
        private set
    var playEnd = -1
        private set

    fun initWithParams(params: VideoEditorParams): Int =
        veEditor.init2(params.videoPaths, params.trimIn, params.trimOut, null, params.audioPaths,
            null, null, params.speedArray, null, params.rotateArray, params.videoRatio)

    /** Opens the timeline the model was saved from: its videos with their trims, speeds and rotations. */
    fun initWithModel(params: InitVEEditorParams): Int {
        val timeline = params.timelineParams ?: return VEEditor.ERROR_PARAM
        return veEditor.init2(timeline.videoPaths, timeline.startTimes, timeline.endTimes, null, null,
            null, null, timeline.speeds, null, timeline.rotate, VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_ORIGINAL)
    }

    /** Puts the recording's segments on the timeline; with [withAudio] its audio file too. */
    fun setRecordData(data: RecordData, withAudio: Boolean): Int = veEditor.setRecordData(data, withAudio)

    fun setPreviewRect(x: Int, y: Int, width: Int, height: Int): Int = veEditor.setPreviewRect(x, y, width, height)

    fun prepare(): Int = veEditor.prepare()

    fun refresh(): Int = veEditor.refresh()

    /** Draws the current frame again (after a sticker changed). */
    fun refreshPreview(): Int = veEditor.refresh()

    /** The size the video is shown at. */
    fun getVideoSize(): VESize = veEditor.videoSize

    fun setStickerAlpha(stickerId: Int, alpha: Float): Int = veEditor.setInfoStickerAlpha(stickerId, alpha)

    /** The info stickers' layers by id; the current weight is the top one (0: none). */
    private val stickerLayers = HashMap<Int, Int>()

    fun setStickerLayer(stickerId: Int, layer: Int): Int {
        stickerLayers[stickerId] = layer
        return 0
    }

    fun getCurrentLayerWeight(): Int = stickerLayers.values.maxOrNull() ?: 0

    /** Adds the image at path as an info sticker at (x, y), width by height; answers its id. */
    fun addSticker(path: String, x: Float, y: Float, width: Float, height: Float): Int =
        veEditor.addImageSticker(path, width, height, x, y)

    /** Each info sticker's offset (x, y), rotation (degrees) and time (start, end ms) as last set. */
    val stickerPlacements = HashMap<Int, FloatArray>()

    private fun placement(stickerId: Int) = stickerPlacements.getOrPut(stickerId) { FloatArray(5) }

    fun setStickerOffset(stickerId: Int, x: Float, y: Float): Int {
        placement(stickerId).let { it[0] = x; it[1] = y }
        return 0
    }

    fun setStickerRotate(stickerId: Int, degrees: Float): Int {
        placement(stickerId)[2] = degrees
        return 0
    }

    fun setStickerTime(stickerId: Int, start: Int, end: Int): Int {
        placement(stickerId).let { it[3] = start.toFloat(); it[4] = end.toFloat() }
        return 0
    }

    fun removeInfoSticker(stickerId: Int): Int {
        stickerPlacements.remove(stickerId)
        stickerLayers.remove(stickerId)
        return 0
    }

    fun updatePreview(): Int = refresh()

    /** The status video's cover image and the time (ms) it shows from (VideoCoverApplier). */
    var cover: Pair<String?, Int>? = null
        private set

    fun setCover(path: String?, startTime: Int) {
        cover = Pair(path, startTime)
    }

    /** Scales the sticker by the ratio, relative to its current scale. */
    fun setStickerScale(stickerId: Int, ratio: Float): Int = veEditor.setInfoStickerScale(stickerId, ratio)

    fun translateSticker(stickerId: Int, dx: Float, dy: Float): Int = veEditor.translateInfoSticker(stickerId, dx, dy)

    fun rotateSticker(stickerId: Int, degrees: Float): Int = veEditor.rotateInfoSticker(stickerId, degrees)

    /** Plays from the start of the play range when the position is outside it. */
    fun play(): Int {
        val position = veEditor.curPosition
        if (position < playStart || (playEnd >= 0 && position >= playEnd)) {
            veEditor.seek(playStart, VEEditor.SeekFlag.EDITOR_SEEK_FLAG_LastSeek)
        }
        return veEditor.play()
    }

    fun pause(): Int = veEditor.pause()

    fun stop(): Int = veEditor.stop()

    fun getState(): VEEditor.j = veEditor.state

    fun setBackgroundColor(color: Int) = veEditor.setBackgroundColor(color)

    /** The images (with their types, such as "bgimg") behind the status video at srcPath; none clears them. */
    var backgroundPaths: Array<String> = emptyArray()
        private set

    fun setBackground(srcPath: String, bgPaths: Array<String>, types: Array<String>): Int {
        if (bgPaths.size != types.size) return -1
        backgroundPaths = bgPaths
        return 0
    }

    /** Told each shown frame's timeline position. */
    fun setVideoOutputListener(listener: VEListener.z) = veEditor.setVideoOutputListener(listener)
    fun getTimelineInfo(): TimelineInfo = TimelineInfo(getDuration())

    /**
     * Reverse play (a reverse time effect): the reversed clips, with their sound and the temporary
     * files a fast import made, one a clip, stand for the clips while it is on. Kept here: the
     * engine stand-in plays no reversed frames.
     */
    var reversedVideos: Array<String>? = null
        private set
    var reversedAudios: Array<String>? = null
        private set
    var tempVideos: Array<String>? = null
        private set
    private var reverseMode = false

    fun isReverseMode(): Boolean = reverseMode

    fun setReverseVideoPaths(videoPaths: Array<String>?) {
        reversedVideos = videoPaths
    }

    fun setReverseMediaPaths(videoPaths: Array<String>?, audioPaths: Array<String>?) {
        reversedVideos = videoPaths
        reversedAudios = audioPaths
    }

    fun setTempVideoPaths(paths: Array<String>?) {
        tempVideos = paths
    }

    fun setReverseMode(reverse: Boolean) {
        reverseMode = reverse
    }

    fun seek(timeMs: Int, flag: VEEditor.SeekFlag): Int = veEditor.seek(timeMs, flag)

    fun setPlayRange(start: Int, end: Int): Int {
        if (start < 0 || (end >= 0 && end < start)) return VEEditor.ERROR_PARAM
        playStart = start
        playEnd = end
        return veEditor.seek(start, VEEditor.SeekFlag.EDITOR_SEEK_FLAG_LastSeek)
    }

    fun getDuration(): Int = veEditor.duration

    fun getVideoDuration(): Int = veEditor.videoDuration

    fun clearClips(): Int = veEditor.clearClips()

    fun addSegments(trimIns: IntArray, trimOuts: IntArray, paths: Array<String>, flags: IntArray, layers: IntArray,
                    labels: Array<String>): Int = veEditor.addSegments(trimIns, trimOuts, paths, flags, layers, labels)

    fun setScaleMode(mode: VEEditor.e) = veEditor.setScaleMode(mode)

    fun setGridSize(columns: Int, rows: Int) = veEditor.setGridSize(columns, rows)

    fun setAudioEnabled(enabled: Boolean) = veEditor.setAudioEnabled(enabled)

    /** type 0 is the videos' own sound, 1 an added track. */
    fun setTrackVolume(trackIndex: Int, type: Int, volume: Float): Boolean =
        veEditor.setTrackVolume(trackIndex, type, volume)

    /** The track and file of the music added last (-1, null: none); the music's volume sets that track. */
    var musicTrack = -1
        private set
    var musicPath: String? = null
        private set

    /** Adds the music from [trimIn] for [duration] ms at full volume; answers its track index. */
    fun addMusic(path: String?, trimIn: Int, duration: Int, loop: Boolean): Int {
        musicTrack = veEditor.addAudioTrack(path, trimIn, trimIn + duration, 0, 100, loop)
        musicPath = path
        return musicTrack
    }

    /** Plays the music's [trimIn, trimOut] over the timeline's [seqIn, seqOut]. */
    fun setMusicRange(trackIndex: Int, trimIn: Int, trimOut: Int, seqIn: Int, seqOut: Int, loop: Boolean): Int =
        veEditor.setMusicRange(trackIndex, trimIn, trimOut)

    fun addTrackFilter(type: Int, trackIndex: Int, filter: VEBaseFilterParam): Int =
        veEditor.addTrackFilter(type, trackIndex, filter)

    fun updateClipFilter(clipIndex: Int, filterIndex: Int, filter: VEBaseFilterParam): Int =
        veEditor.updateClipFilter(clipIndex, filterIndex, filter)

    fun updateClipsTimelineParam(type: Int, trackIndex: Int, clipIndices: IntArray, params: Array<VEClipTimelineParam>): Int =
        veEditor.updateClipsTimelineParam(type, trackIndex, clipIndices, params)

    /** MV templates: the listener is asked for the algorithm results when initMv loads the template. */
    fun setMvListener(listener: VEListener.t) = veEditor.setMvListener(listener)

    fun initMv(templatePath: String?, mediaPaths: Array<String>, mediaTypes: Array<String>): Int =
        veEditor.initMv(templatePath, mediaPaths, mediaTypes)

    fun setMvAlgorithmResult(clipIndex: Int, trackIndex: Int, path: String, type: VEMVAlgorithmConfig.MV_REESULT_IN_TYPE): Int =
        veEditor.setMvAlgorithmResult(clipIndex, trackIndex, path, type)

    fun getMvResourcesBySource(source: String): Map<Int, List<VEEditor.MvClip>> = veEditor.getMvResourcesBySource(source)

    fun setOriginAudioVolume(enable: Boolean, volume: Float) = veEditor.setOriginAudioVolume(enable, volume)

    fun beginEdit(): Int = veEditor.beginEdit()

    fun endEdit(): Int = veEditor.endEdit()

    fun getFrames(timesMs: IntArray, width: Int, height: Int, mode: VEEditor.GetFramesMode, listener: VEListener.GetFramesListener): Int =
        veEditor.getFrames(timesMs, width, height, mode, listener)

    fun stopGetFrames() = veEditor.stopGetFrames()

    fun destroy() = veEditor.destroy()

    /** What this editor has made from its videos (the reversed ones, see EditorFactory). */
    private val resManager = EditorResManager(workspace)

    fun getResManager(): EditorResManager = resManager

    fun getResultPaths(): Array<String>? = resManager.resultPaths

    fun getPreviewPaths(): Array<String>? = resManager.previewPaths

    fun getThumbnailPaths(): Array<String>? = resManager.thumbnailPaths

    /**
     * Reverses this editor's own timeline at once; the reversed videos go to its res manager (for
     * the preview and the thumbnails too). Answers 0 when they are there, else the engine's code.
     */
    fun runCheck(): Int {
        val ret = veEditor.genReverseVideo()
        if (ret < 0) return ret
        val paths = veEditor.reverseVideoPaths
        resManager.resultPaths = paths
        resManager.previewPaths = paths
        resManager.thumbnailPaths = paths
        return 0
    }

    /**
     * A filter's own intensity, from its resource folder. The engine is a stand-in that reads no
     * filter resources, so each filter's own intensity is full (1).
     */
    fun getFilterIntensity(filterPath: String?): Float = 1f

    /**
     * The colour filter on the preview: two filters' folders blended at a position (a swipe
     * between them), each at an intensity. The engine is a stand-in, so the editor keeps the
     * last mix it was given.
     */
    var filterMix: List<Any?> = emptyList()
        private set

    fun setFilter(leftFilterPath: String?, rightFilterPath: String?, position: Float): Int =
        setFilterWithIntensity(leftFilterPath, rightFilterPath, position, 1f, 1f)

    fun setFilterWithIntensity(leftFilterPath: String?, rightFilterPath: String?, position: Float,
                               leftIntensity: Float, rightIntensity: Float): Int {
        filterMix = listOf(leftFilterPath, rightFilterPath, position, leftIntensity, rightIntensity)
        return 0
    }

    // The brush: strokes drawn over the preview, from touches given in fractions of the view.
    // The engine is a stand-in, so the editor keeps the brush settings and counts the strokes.
    private var brushColorValue = -1
    private var brushWidthValue = 0f
    private var brushSizeValue = 0f
    private var strokeStarted = false
    private var brushStrokes = 0

    fun setBrushColor(color: Int) {
        brushColorValue = color
    }

    fun setBrushWidth(width: Float) {
        brushWidthValue = width
    }

    fun setBrushSize(size: Float) {
        brushSizeValue = size
    }

    fun handleTouchDown(x: Float, y: Float, gesture: u) {
        strokeStarted = true
    }

    fun handleTouchMove(x: Float, y: Float, dx: Float, dy: Float, factor: Float) {}

    /** A stroke that was started ends here and counts. */
    fun handleTouchUp(x: Float, y: Float, gesture: u) {
        if (strokeStarted) {
            strokeStarted = false
            brushStrokes++
        }
    }

    fun getBrushStrokeCount(): Int = brushStrokes

    fun isBrushEmpty(): Boolean = brushStrokes == 0

    /** Each stroke is one undo step. */
    fun getUndoStackSize(): Int = brushStrokes
}
