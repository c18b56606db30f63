/*
 * Declares the gesture API the recorder offers other components: turning gesture handling on or
 * off, registering handlers, overriding scale handling, and observing the layout's listener, scale
 * detector, gesture events and zoom-hint events.
 */
package com.bytedance.creativex.recorder.gesture

import android.view.ScaleGestureDetector
import com.bytedance.als.ComponentApi
import com.bytedance.als.ObservableValue
import com.bytedance.als.SafeLiveData
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordGestureLayout

interface GestureComponent : ComponentApi {
    fun setEnabled(enabled: Boolean)
    /**
     * The handler's first value says whether it consumed the scale end; if it is true, the second
     * value becomes the gesture's result.
     */
    fun setScaleDetectorHandler(handler: (ScaleGestureDetector) -> Pair<Boolean, Boolean>)
    fun addListener(listener: GestureHandler)
    fun addListenerWithMode(listener: GestureHandler, mode: Int)

    fun getScaleDetectorData(): ObservableValue<ScaleGestureDetector?>
    fun getGestureLayoutData(): ObservableValue<VideoRecordGestureLayout.GestureLayoutListener?>
    fun getGestureEvents(): SafeLiveData<GestureEvent>

    /** Fired when the zoom hints are to show (the record button is dragged to zoom) or hide. */
    fun showHintsData(): com.bytedance.als.LiveEvent<Unit>
    fun hideHintsData(): com.bytedance.als.LiveEvent<Unit>

}
