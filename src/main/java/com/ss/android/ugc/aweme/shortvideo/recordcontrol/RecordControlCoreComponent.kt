package com.ss.android.ugc.aweme.shortvideo.recordcontrol

import com.bytedance.als.ComponentApi
import com.bytedance.als.LiveEvent
import com.bytedance.als.LiveState
import com.bytedance.als.LogicComponent
import com.bytedance.als.MutableLiveEvent
import bolts.Task
import com.bytedance.creativex.recorder.filter.core.FilterRecorder
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.asve.recorder.view.ASCameraView
import com.ss.android.ugc.aweme.servicimpl.PhotoConvertContinuation
import com.ss.android.ugc.aweme.servicimpl.PhotoPathCallable
import com.ss.android.ugc.aweme.servicimpl.PhotoSaveTask
import com.ss.android.ugc.aweme.servicimpl.PhotoTask
import com.ss.android.ugc.aweme.shortvideo.beauty.RecordBeautyView
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import com.ss.android.ugc.aweme.tools.RecordStopEvent
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.StickerCore
import io.reactivex.subjects.PublishSubject

/**
 * The record-control core: the shoot's record state and recorded duration, the events the
 * progress bar, bottom tabs and toolbar follow, and the record-control variants registered under
 * a key class, of which one (the first registered, until another is selected) is in use. It is
 * built with the shoot's settings ([configure]) and lives as a logic component of the record
 * screen.
 */
abstract class RecordControlCoreComponent(
    val diContainer: ObjectContainer,
    configure: (RecordControlConfigBuilder.() -> Unit)?
) : LogicComponent(), RecordControlApi {

    val config = RecordControlConfigBuilder().apply { configure?.invoke(this) }

    private val controls = LinkedHashMap<Class<*>, Any>()

    /** The key of the variant in use, null until one is registered. */
    var selectedKey: Class<*>? = null
        private set

    /** Fires each time a recording has given its result. */
    val resultSubject: PublishSubject<Unit> = PublishSubject.create()

    @JvmField
    val segmentsChangedEvent = MutableLiveEvent<Unit>()
    var segmentsChanged = false
    var recordState: RecordState = RecordState.IdleState
    /** Recorded so far in this shoot, in ms. */
    var recordDuration = 0L
        private set
    /** How many times the countdown tip has shown. */
    var toastCount = 0
    /** The text the current AR effect shows, null when it shows none. */
    var arTexts: List<String>? = null
    var lastStopEvent: RecordStopEvent? = null
        private set
    /** The speed the shoot records at; normal until another is chosen, which [speedChangeEvent] tells. */
    var speedMode = com.ss.android.ugc.aweme.shortvideo.SpeedMode.NORMAL
        set(value) {
            field = value
            speedChangeEvent.post(Unit)
        }

    val speedChangeEvent = MutableLiveEvent<Unit>()

    override fun currentSpeedMode() = speedMode

    /** The screen's camera, which holds the preview surface. */
    val surfaceView: CameraComponent by lazy { diContainer.get(CameraComponent::class.java, null) }
    /** The camera's operations (the camera type in use) as the record page reads them. */
    fun cameraOperation() = surfaceView as com.ss.android.ugc.aweme.shortvideo.ui.component.CameraLogicComponent

    val cameraView: ASCameraView
        get() = surfaceView.cameraView

    override val enableData = MutableLiveEvent<Boolean>()
    override val hasStopped = LiveState(false)
    override val recordStartedData = MutableLiveEvent<Unit>()
    override val stopData = MutableLiveEvent<Unit>()
    override val cancelData = MutableLiveEvent<Unit>()
    override val resetData = MutableLiveEvent<Unit>()
    override val resumeData = MutableLiveEvent<Unit>()
    override val introFlow = MutableLiveEvent<Unit>()
    override val hideProgressData = MutableLiveEvent<Unit>()
    override val progressData = LiveState<com.ss.android.ugc.aweme.tools.ProgressUpdate?>(null)
    override val durationData = LiveState(com.ss.android.ugc.aweme.tools.DurationChanged(0L))

    override fun setProgressUpdate(update: com.ss.android.ugc.aweme.tools.ProgressUpdate) = progressData.setValue(update)

    override fun setDuration(duration: com.ss.android.ugc.aweme.tools.DurationChanged) = durationData.setValue(duration)
    private val recordEvent = MutableLiveEvent<RecordEvent>()

    /** The segment under way, with its extras; null before the first starts. */
    var currentRecordEvent: RecordEvent? = null
        private set

    override fun getRecordEvent(): LiveEvent<RecordEvent> = recordEvent

    /** The segments recorded in this shoot; a duration set back to 0 means all were deleted. */
    private val segments = ArrayList<RecordEvent>()
    private val recordStateData = LiveState<com.ss.android.ugc.aweme.tools.RecordState?>(null)

    override fun getRecordState(): LiveState<com.ss.android.ugc.aweme.tools.RecordState?> = recordStateData

    /** Whether the page's Next may be pressed: once something is recorded. */
    private val nextEnabled = LiveState(false)

    fun nextEnabledState(): LiveState<Boolean> = nextEnabled

    /** Stops the recording under way for [event]'s reason. */
    fun stopRecording(event: RecordStopEvent) {
        sendStopEvent(event)
        stopRecord()
        dispatch(event)
    }

    private fun publishRecordState() {
        nextEnabled.setValue(recordDuration > 0)
        recordStateData.setValue(com.ss.android.ugc.aweme.tools.RecordState(ArrayList(segments), recordDuration, recordState == RecordState.IdleState))
    }

    abstract fun getComponentApi(): ComponentApi

    abstract fun getRecordControlApi(): RecordControlApi

    override fun provideApi(): ComponentApi = getComponentApi()

    fun register(key: Class<*>, control: Any) {
        controls[key] = control
        if (selectedKey == null) {
            selectedKey = key
        }
    }

    override fun select(key: Class<*>) {
        if (controls.containsKey(key)) {
            selectedKey = key
        }
    }

    /** The variant in use, null when none is registered. */
    fun currentControl(): Any? = selectedKey?.let { controls[it] }

    override fun setEnabledState(enabled: Boolean) {
        enableData.post(enabled)
    }

    fun setRecordDuration(duration: Long) {
        recordDuration = duration
        if (duration == 0L) segments.clear()
        publishRecordState()
    }

    /** Starts a segment: the recorder records it at the shoot's speed into a file of the shoot's
     * workspace, and it stops by itself when the time the shoot's limit ([config]'s encodeSettings)
     * leaves has been recorded. False when it did not start (one is under way, no time is left, or
     * the recorder refused). */
    fun startRecord(): Boolean {
        if (mediaRecorder.isRecording()) return false
        val model = cameraModel()?.apply { musicPath = shortVideoContext().mMusicPath }
        val left = model?.let { config.encodeSettings?.getMaxDuration(it) }
        if (left != null && left <= 0) return false
        val file = java.io.File(workspace(), "segment_${mediaRecorder.segments().size}.mp4")
        if (mediaRecorder.startRecord(file.path, speedMode.value) != 0) return false
        if (left != null) {
            limitHandler.postDelayed(limitStop, Math.ceil(left * speedMode.value).toLong())
            setDuration(com.ss.android.ugc.aweme.tools.DurationChanged(model!!.recordedDuration + left))
        }
        notifyRecordStart()
        return true
    }

    /** Takes a picture from the camera and saves it through the photo chain: [PhotoPathCallable]
     * writes it as a PNG in the background, [PhotoConvertContinuation] saves that on the main thread. */
    fun takePhoto() {
        val activity = diContainer.get(androidx.fragment.app.FragmentActivity::class.java)
        val shot = java.io.File.createTempFile("shot_", null, activity.cacheDir)
        if (cameraView.shotScreen(shot.path) != 0) return
        // Nothing follows the save on this page, and no music is fetched for a photo.
        val task = PhotoSaveTask(PhotoTask.PhotoTaskWithEnd(activity, surfaceView, shot.path, shortVideoContext(),
            diContainer.get(FilterRecorder::class.java), diContainer.get(RecordBeautyView::class.java),
            lazy { diContainer.get(StickerCore::class.java) }, Runnable {}, null))
        Task.callInBackground(PhotoPathCallable<Unit>(task)).continueWith(PhotoConvertContinuation<String, Unit>(task), Task.UI_THREAD_EXECUTOR)
    }

    private val limitHandler = android.os.Handler(android.os.Looper.getMainLooper())

    /** Ends the segment under way once the shoot's limit is reached, as the shutter would. */
    private val limitStop = Runnable {
        stopRecord()
        dispatch(RecordStopEvent())
    }

    /** The shoot's workspace folder: its edit context's, made on the first segment (named by the shoot's creation id). */
    private fun workspace(): java.io.File {
        val context = (controls[RecordControlComponentKey::class.java] as com.ss.android.ugc.aweme.shortvideo.RecordControlBinder).context
        if (context.workspace == null) {
            val creationId = shortVideoContext().creationId ?: java.util.UUID.randomUUID().toString()
            context.workspace = com.ss.android.ugc.aweme.shortvideo.cache.MediaFile.createWithNames(creationId, null, null, null)
        }
        return context.workspace.editDir
    }

    private fun shortVideoContext() = diContainer.get(com.ss.android.ugc.aweme.shortvideo.ShortVideoContext::class.java)

    /** A segment starts recording. */
    fun notifyRecordStart() {
        config.reactionListener?.onRecordStart()
        recordState = RecordState.ActiveState
        hasStopped.setValue(false)
        recordStartedData.post(Unit)
        recordEvent.post(RecordEvent().also { currentRecordEvent = it; segments.add(it) })
        publishRecordState()
    }

    /** The camera's model of the shoot, which keeps the recorded segments. */
    private fun cameraModel() = (surfaceView as? com.ss.android.ugc.aweme.shortvideo.ui.component.AwemeCameraCoreComponent)?.cameraModel

    /** Records why the recording is asked to stop, before the stop itself. */
    fun sendStopEvent(event: RecordStopEvent) {
        lastStopEvent = event
    }

    /** The segment has stopped recording: a recorder still under way (a stop told without
     * [stopRecord]) is stopped first. Its segment joins the shoot, the progress shows it. */
    fun notifyRecordStop(event: RecordStopEvent) {
        config.reactionListener?.onRecordStop()
        lastStopEvent = event
        stopRecord()
        hasStopped.setValue(true)
        updateProgressView()
        stopData.post(Unit)
    }

    /** Asks the recording under way to stop: the recorder writes its segment. The stop is reported
     * by [dispatch]ing its event. */
    fun stopRecord() {
        limitHandler.removeCallbacks(limitStop)
        if (mediaRecorder.isRecording()) {
            config.recordController?.stopRecord(mediaRecorder) ?: mediaRecorder.stopRecord()
        }
        recordState = RecordState.IdleState
    }

    /** The recorder's segments not yet in the camera's model join it, with their files and
     * durations, and the shoot's total time follows. */
    private fun joinRecordedSegments(model: com.ss.android.ugc.aweme.shortvideo.CameraComponentModel) {
        mediaRecorder.segments().drop(model.getSegments().size).forEach {
            model.getSegments().add(com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension(it.duration, it.path))
        }
        model.setTotalRecordTime(com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension.calculateRealTime(model.getSegments()))
    }

    /** The recorder that holds the recorded segments' files. */
    val mediaRecorder get() = cameraView.recorderApi

    /** The frames extracted while recording, when frames are extracted; null otherwise. */
    var frameExtractor: com.ss.android.ugc.aweme.shortvideo.model.ExtractFramesModel? = null

    /** The segments after each change, for the progress bar and the bottom tabs. */
    val segmentsEvent = MutableLiveEvent<com.ss.android.ugc.aweme.tools.RecordSegmentsEvent>()

    fun dispatchSegmentsEvent(event: com.ss.android.ugc.aweme.tools.RecordSegmentsEvent) = segmentsEvent.post(event)

    /** Puts the control back in [state] with nothing recorded. */
    fun restoreState(state: RecordState, animate: Boolean) {
        recordState = state
        setRecordDuration(0L)
    }

    /** Shows the camera's segments and their total time on the progress bar, and in the shoot's context. */
    fun updateProgressView() {
        val model = cameraModel() ?: return
        joinRecordedSegments(model)
        val context = shortVideoContext()
        context.videoSegments = ArrayList(model.getSegments())
        context.shootingTotalTime = model.recordedDuration
        setRecordDuration(model.recordedDuration)
        setProgressUpdate(com.ss.android.ugc.aweme.tools.ProgressUpdate.create(ArrayList(model.getSegments()), model.recordedDuration, null))
    }

    /** The shoot's recorded media as the camera keeps it (its segments and recorded time); null
     * without the app's camera. */
    fun mediaState() = cameraModel()

    /** Deletes the files of the shoot's recorded segments as the page is left. */
    fun cleanStorage() {
        repeat(mediaRecorder.segments().size) { mediaRecorder.deleteLastSegment() }
    }

    /** Reports [event] to the record page: a RecordStopEvent ends the segment as [notifyRecordStop],
     * a NextClickEvent opens the editor on the shoot ([openEditor]). */
    fun dispatch(event: Any) {
        if (event is RecordStopEvent) notifyRecordStop(event)
        if (event is com.ss.android.ugc.aweme.tools.NextClickEvent) openEditor()
    }

    /** Opens the editor with the shoot's creation extras and music, and its recorded segments (their
     * files and durations) to preview. */
    private fun openEditor() {
        updateProgressView()
        val context = shortVideoContext()
        val intent = android.content.Intent().putExtra("creation_id", context.creationId)
            .putExtra("shoot_way", context.shootWay).putExtra("shoot_mode", context.shootMode)
            .putExtra("music_path", context.mMusicPath)
        val segments = mediaState()?.getSegments().orEmpty().map {
            com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment(it.path!!,
                videoFileInfo = com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo(720, 1280, it.duration, 30))
        }
        if (segments.isNotEmpty()) {
            intent.putExtra(com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity.EXTRA_PREVIEW_INFO,
                com.ss.android.ugc.aweme.shortvideo.edit.model.PreviewInfoBuilder(720, 1280).buildPreviewInfo(segments) as android.os.Parcelable)
        }
        com.ss.android.ugc.aweme.av.ActivityLauncher().openVideoPublishEdit(
            diContainer.get(androidx.fragment.app.FragmentActivity::class.java), intent, 1)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
