package com.ss.android.ugc.aweme.shortvideo.ui.component

import android.os.Handler
import android.os.Looper
import com.bytedance.als.LiveState
import com.bytedance.als.LogicComponent
import com.bytedance.als.MutableLiveEvent
import com.bytedance.als.Observer
import com.bytedance.creativex.recorder.gesture.GestureHandler
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.asve.recorder.view.ASCameraView
import com.ss.android.ugc.aweme.shortvideo.record.CameraModule
import com.ss.android.ugc.aweme.shortvideo.util2.PerfTracer
import com.ss.android.ugc.tools.utils.LogUtils
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * The camera logic under the record screen's camera component: the recorder's preview, which takes
 * touches only while nothing covers it, the work left for the camera until it opens, and the
 * engine's callbacks (zoom, files, exports, effect parameters) taken to the main thread as events.
 * The engine is a stand-in here, so only what the record screen itself drives reaches it.
 */
abstract class CameraLogicComponent(@JvmField val recorder: ASCameraView) : LogicComponent(), CameraComponent {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    /** Zoom changes the camera reports, as (camera index, zoom). */
    @JvmField
    val zoomEvent = MutableLiveEvent<Pair<Int, Float>>()

    /** Files the camera wrote, with their kind. */
    val fileEvents = MutableLiveEvent<Pair<File, Int>>()

    /** Ends of an export: the files exported, the output file and the engine's code (0: done). */
    val exportEvents = MutableLiveEvent<Triple<List<*>, File, Int>>()

    /** The effect parameters the engine reports, by name: their value and flag. */
    val cherEffectParams = MutableLiveEvent<Map<String, Pair<Double, Boolean>>>()

    /** Camera events (a TimestampEvent for each engine info that marks a moment), on the main thread. */
    @JvmField
    val eventDispatcher = EventDispatcher()

    override fun dispatch(event: Any) = eventDispatcher.dispatch(event)

    @JvmField
    val eventSource: Any = this

    /** Work left for the camera until it opens; runCameraTask runs it once. */
    @JvmField
    var pendingTask: Runnable? = null

    /** Whether the camera is open (true once the preview is under the record root). */
    @JvmField
    var cameraReady = false

    /** Whether a segment is being recorded (nothing sets it while the engine is a stand-in). */
    @JvmField
    var recording = false

    /** When the camera's first frame came (ms), for the record page's first-frame timing. */
    @JvmField
    var firstFrameTime = 0L

    /** The camera's first frame, for the record page's entry events. */
    val firstFrameEvent = MutableLiveEvent<FirstFrameData>()

    /** Reports the first frame; no effect engine runs, so the effect's first frame is the camera's. */
    fun notifyFirstFrame() {
        firstFrameEvent.post(FirstFrameData(firstFrameTime, firstFrameTime))
    }

    /** Whether the record root waits for the camera's first frame to be added. */
    @JvmField
    var pendingAddFragment = false

    /** The record page's init trace, which the first frame steps. */
    @JvmField
    val traceMonitor = TraceMonitor()

    class TraceMonitor {
        fun getTracer(): PerfTracer = PerfTracer.getInstance()
    }

    /** The zoom level the camera is at; a failed open resets it to 0. */
    @JvmField
    val zoomLevel = AtomicReference(0f)

    /** The error codes of failed opens. */
    @JvmField
    val openFailEvent = MutableLiveEvent<Int>()

    /** The first preview size the camera reported (later ones are not kept). */
    @JvmField
    var previewSizeReported = false

    @JvmField
    var previewWidth = 0

    @JvmField
    var previewHeight = 0

    /** Each change of camera the camera module reports. */
    @JvmField
    val cameraEvents = MutableLiveEvent<CameraChangedEvent>()

    /** The camera in use when an error comes (0: the first, front camera). */
    @JvmField
    var currentCamera = 0

    /** Logs a camera error with the camera it came from (a guess from its name and arguments). */
    fun handleCameraError(camera: Int, what: Int, extra: Int, info: String?) {
        LogUtils.error("camera $camera error: what=$what extra=$extra info=$info")
    }

    /** The camera this logic drives; its callback brings the opening, sizes and errors here. */
    @JvmField
    val cameraModule = CameraModule(recorder, CameraLogicComponentCameraListener(this))

    /** The type of the camera the module opened last (0 before it opens). */
    fun getCurrentCameraType() = cameraModule.cameraType

    private val openState = LiveState(false)

    fun cameraOpenState(): LiveState<Boolean> = openState

    /** Marks the camera open and tells the observers of [cameraOpenState]. */
    fun notifyCameraOpened() {
        cameraReady = true
        openState.setValue(true)
    }

    /** Gesture handlers the camera's users add (the reaction window's drag): each goes on to the
     * gesture component through [gestureEvent]. */
    @JvmField
    val gestureHandlerRegistry = GestureHandlerRegistry()

    inner class GestureHandlerRegistry {
        fun register(handler: GestureHandler) = gestureEvent.postValue(handler)
    }

    override fun create() {
        super.create()
        // A panel over the preview takes its touches away until it goes.
        @Suppress("UNCHECKED_CAST")
        boolFlowY.observe(this, CameraLogicComponentObserver(this) as Observer<Boolean>)
    }

    fun runCameraTask() {
        val task = pendingTask ?: return
        pendingTask = null
        task.run()
    }

    fun handleFileResult(file: File, type: Int) {
        fileEvents.post(file to type)
    }

    fun onExportComplete(paths: List<*>, outputFile: File, code: Int) {
        exportEvents.post(Triple(paths, outputFile, code))
    }

    fun onCherEffectParams(names: Array<String>, values: DoubleArray, flags: BooleanArray) {
        cherEffectParams.post(names.indices.associate { names[it] to (values[it] to flags[it]) })
    }

    class EventDispatcher {
        val events = MutableLiveEvent<Any>()

        fun dispatch(event: Any) {
            events.post(event)
        }
    }
}
