package com.ss.android.ugc.aweme.shortvideo.ui.component

import android.view.ScaleGestureDetector
import com.bytedance.als.ComponentApi
import com.bytedance.als.ObservableValue
import com.bytedance.creativex.recorder.gesture.GestureHandler
import com.bytedance.creativex.recorder.filter.core.FilterData
import com.ss.android.ugc.asve.recorder.view.ASCameraView
import com.ss.android.ugc.aweme.tools.FrontRearChangeEvent

/**
 * The record screen's camera as its components see it: the preview view, whether it takes taps,
 * focus on touch and zoom on pinch.
 */
interface CameraComponent : ComponentApi {
    /** Whether the preview takes taps; false while a panel or a drag covers it. */
    val boolFlowY: ObservableValue<Boolean>
    var flagB: Boolean
    var cameraIndex: Boolean
    val cameraView: ASCameraView

    /** The recorder of this camera's session. */
    val recordSession: com.ss.android.ugc.asve.recorder.api.RecorderApi
        get() = cameraView.recorderApi
    val zoomFlow: ObservableValue<Float>

    /** Gesture handlers the camera hands to the record gesture component (null until one comes). */
    val gestureEvent: ObservableValue<GestureHandler>

    /** Focuses at a touch point, in view pixels. */
    fun floatPairB(x: Float, y: Float)
    fun focusAt(x: Float, y: Float)

    /** Zooms by the pinch's scale factor; true when the pinch was taken. */
    fun onScale(detector: ScaleGestureDetector): Boolean

    /** Ends the pinch. */
    fun resetState()
    fun handleEvent(event: CameraStateEvent)
    fun onCameraStateChanged(event: CameraStateEvent)

    /**
     * Shows a swipe between two filters: [from] and [to] meet where the swipe's [fraction] (signed,
     * in widths: right is positive) has brought them.
     */
    fun rePlayVideo(from: FilterData, to: FilterData, fraction: Float)

    /** Sets the beauty level the camera shows (0 for none). */
    fun setLevelB(level: Float)

    /** Switches to the front or the rear camera, as the event asks. */
    fun applyToolEvent(event: FrontRearChangeEvent)

    /** Each switch of camera [applyToolEvent] made (the record toolbar follows the lens in use). */
    val frontRearEvent: com.bytedance.als.LiveEvent<FrontRearChangeEvent>

    /** The camera in use: Camera.CameraInfo's facing (1 front, 0 rear). */
    fun queryCameraIndex(): Int

    /** Hides the record page's sticker panel (its close button). */
    fun closeStickerPanel()

    /** Reports [event] to those who follow the camera's events. */
    fun dispatch(event: Any)
}
