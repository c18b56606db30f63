// Stand-in for the recorder engine's camera preview view. No camera device and no renderer run
// here: it is a plain dark view that is ready once it is laid out on screen, keeps the focus point and
// zoom the record screen sets on it and the filters it is to show, and has no AR text to report.
// Its recorder is the engine's recorder stand-in (aj), and its frame listener hears one frame; a
// shot of its frame is a plain black image.
package com.ss.android.ugc.asve.recorder.view

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ss.android.medialib.RecordInvoker
import com.ss.android.ugc.asve.recorder.effect.EffectController
import com.ss.android.ugc.asve.recorder.reaction.model.ReactionWindowInfo
import com.ss.android.ugc.asve.sandbox.face.FaceInfo
import com.ss.android.ugc.asve.sandbox.face.FaceInfoListener

class ASCameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        // A plain dark frame where the camera image would be, so the page's white texts read on it.
        setBackgroundColor(0xFF202326.toInt())
    }

    val applicationContext: Context
        get() = context.applicationContext

    /** The engine's media (as the record page's recording context holds it: no members called) and
     * its recorder, which records the segments into their files. */
    val mediaController: com.ss.android.ugc.asve.recorder.media.MediaController =
        object : com.ss.android.ugc.asve.recorder.media.MediaController {}
    private val recorder = com.ss.android.vesdk.aj()
    val recorderApi: com.ss.android.ugc.asve.recorder.api.RecorderApi = object : com.ss.android.ugc.asve.recorder.api.RecorderApi {
        override fun startRecord(path: String, speed: Double) = recorder.startRecord(path, speed)
        override fun isRecording() = recorder.isRecording
        override fun stopRecord() = recorder.stopRecord()
        override fun segments(): List<com.ss.android.vesdk.aj.Segment> = recorder.segments
        override fun deleteLastSegment() {
            recorder.deleteLastFrag()
        }
    }

    /** The point last focused at, in view pixels; null until a touch focuses. */
    var focusPoint: PointF? = null
        private set

    /** The zoom ratio, from 1 up to maxZoom. */
    var zoom = 1f
        set(value) {
            field = value.coerceIn(1f, maxZoom)
        }

    val maxZoom = 8f

    fun isReady(): Boolean = isAttachedToWindow && width > 0 && height > 0

    /** Told of the first frame after the camera (re)opens; the stand-in renders no frames, so it is only kept. */
    var firstFrameListener: com.ss.android.medialib.camera.CameraController.OnFirstFrameListener? = null
        private set

    fun setOnFirstFrameRefreshListener(listener: com.ss.android.medialib.camera.CameraController.OnFirstFrameListener?) {
        firstFrameListener = listener
    }

    fun focusAt(x: Float, y: Float) {
        focusPoint = PointF(x, y)
    }

    /** No AR effect runs, so there is no text: the callback hears null. */
    fun onARTextContent(callback: RecordInvoker.OnARTextContentCallback) {
        callback.onResult(null)
    }

    /** The filter file shown on the left of [filterPosition], or none. */
    var leftFilter: String? = null
        private set

    /** The filter file shown on the right of [filterPosition], or none. */
    var rightFilter: String? = null
        private set

    /** Where the two filters meet, as a part of the width: 1 shows only the left one. */
    var filterPosition = 1f
        private set

    var leftIntensity = 0f
        private set

    var rightIntensity = 0f
        private set

    fun setFilter(left: String?, right: String?, position: Float, leftIntensity: Float, rightIntensity: Float) {
        leftFilter = left
        rightFilter = right
        filterPosition = position.coerceIn(0f, 1f)
        this.leftIntensity = leftIntensity
        this.rightIntensity = rightIntensity
    }

    /** Writes the frame the camera shows to [path] as an image: the stand-in renders nothing, so it is
     * a plain black frame of the view's size. 0 when written, a negative code when it could not be. */
    fun shotScreen(path: String): Int {
        val frame = android.graphics.Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), android.graphics.Bitmap.Config.ARGB_8888)
        frame.eraseColor(android.graphics.Color.BLACK)
        return try {
            java.io.FileOutputStream(path).use { frame.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            0
        } catch (e: java.io.IOException) {
            -100
        }
    }

    /** The beauty level the camera shows (0 for none), as the record page's beauty sets it. */
    var beautyLevel = 0f

    /** Whether the flash is on, as the record toolbar switches it (the stand-in has no light to light). */
    var flashOn = false

    private val faceListeners = ArrayList<FaceInfoListener>()

    /** What this camera records with. */
    val recordConfig = CameraRecordConfig()

    /**
     * The effects on this preview: a filter's own intensity (from its resource folder: the
     * stand-in reads no filter resources, so each filter's is full, 1, as the editor's), and the
     * face listeners. No face detection runs in the stand-in: [dispatchFaces] is where the
     * engine's detected faces would come in.
     */
    val effectController: EffectController = object : EffectController {
        override fun getFilterIntensity(filterPath: String): Float = 1f

        override fun addFaceDetectionCallback(listener: FaceInfoListener) {
            faceListeners.add(listener)
        }

        /** The stand-in has one effect slot for a picture: the green screen's, which it records with. */
        override fun setEffectPath(key: String, path: String) {
            recordConfig.greenScreen.image = path
        }
    }

    /** The preview's size in pixels: the stand-in's view size. */
    fun getPreviewSize() = android.graphics.Point(width, height)

    /** The engine's effect manager, whose effect input takes the recorder's gestures. */
    fun getEffectManager() = effectManager

    private val effectManager = EffectManager()

    /** The stand-in engine runs no effect: its gesture input takes the touches and does nothing. */
    class EffectManager {
        private val input = object : com.ss.android.ugc.asve.recorder.effect.EffectGestureController {
            override fun processTouchPoint(point: com.ss.android.vesdk.TouchPoint, pointerCount: Int) {}
            override fun processTapEvent(x: Float, y: Float) {}
            override fun processDoubleTapEvent(x: Float, y: Float) {}
            override fun processTouchEvent(action: Int, x: Float, y: Float, flags: Int) {}
            override fun processPanEvent(x: Float, y: Float, dx: Float, dy: Float, factor: Float) {}
            override fun processMoveEvent(velocity: Float, factor: Float) {}
            override fun processScaleEvent(scale: Float, factor: Float) {}
        }

        fun getEffectController(): com.ss.android.ugc.asve.recorder.effect.EffectGestureController = input
    }

    /** Told of each frame the engine renders. The stand-in renders one frame for each listener set
     * (the next frame of the open camera), told on the main thread as the engine's frames come. */
    var frameAvailableListener: com.ss.android.vesdk.aj.f? = null

    fun setOnFrameAvailableListener(listener: com.ss.android.vesdk.aj.f?) {
        frameAvailableListener = listener
        listener ?: return
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            if (frameAvailableListener === listener && listener.a()) {
                listener.a(null, 0, 0, width, height, android.os.SystemClock.uptimeMillis() * 1000)
            }
        }
    }

    /** Hands the faces found in a frame to each face listener. */
    fun dispatchFaces(infos: Array<FaceInfo?>) {
        faceListeners.toList().forEach { it.onFaceInfo(infos) }
    }

    /**
     * The reaction window (a duet-style inset of the reacted video): no engine shows one here, so
     * it has no place on screen and no info, and its drags are never taken.
     */
    fun getReactionPosMarginInViewPixel(): IntArray? = null

    fun getReactionCameraPosInViewPixel(): IntArray? = null

    fun getReactionWindowInfo(): ReactionWindowInfo? = null

    /** The view that presents the preview (this view: the stand-in draws no separate surface). */
    val presentView: android.view.View
        get() = this

    /** Closes the reaction window; there is none to close here. */
    fun dismissReaction() {}

    val gestureDispatcher: CameraGestureListener = object : CameraGestureListener {
        override fun onGestureEnd() {}
        override fun onScroll(distanceX: Float, distanceY: Float) = false
        override fun onFling(velocityX: Float, velocityY: Float) = false
        override fun onMoveBegin(x: Float, y: Float) = false
        override fun onMove(x: Float, y: Float) = false
        override fun onMoveEnd() {}
    }
}
