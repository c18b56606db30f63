/*
 * A Robolectric test taps the record activity's gesture layout and checks where each tap ends up.
 * The gesture component publishes the layout's listener, and a plain tap focuses the camera at the
 * tap point. A handler added through addListener that returns true from onSingleTapUp keeps the
 * tap from the camera. Once the component is disabled, it dispatches nothing.
 */
package com.bytedance.creativex.recorder.gesture

import android.os.SystemClock
import android.view.MotionEvent
import com.bytedance.als.ApiCenter
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordGestureLayout
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The record screen's gesture layout: its touches reach the camera through the gesture presenter and its handlers. */
@RunWith(RobolectricTestRunner::class)
class RecordGestureLogicComponentTest {

    /**
     * The event gets the given down time and the current time as its event time, and it is
     * recycled once dispatched. A down and an up that share one down time form a single tap.
     */
    private fun touch(layout: VideoRecordGestureLayout, action: Int, x: Float, y: Float, down: Long) {
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
        layout.dispatchTouchEvent(event)
        event.recycle()
    }

    @Test
    fun launcherGestureLayoutTapsFocusTheCameraAndHandlersComeFirst() {
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        val layout = activity.findViewById<VideoRecordGestureLayout>(R.id.gesture_layout)
        val gestures = ApiCenter.of(activity).get(GestureComponent::class.java)
        val camera = ApiCenter.of(activity).get(CameraComponent::class.java)
        assertSame(layout.onGestureListener, gestures.getGestureLayoutData().value)
        // Lays the camera view out at 100 by 200; both tap points, (30, 40) and (50, 60), fall
        // inside it.
        camera.cameraView.layout(0, 0, 100, 200)

        // A tap focuses the camera where it fell.
        val down = SystemClock.uptimeMillis()
        touch(layout, MotionEvent.ACTION_DOWN, 30f, 40f, down)
        touch(layout, MotionEvent.ACTION_UP, 30f, 40f, down)
        assertEquals(30f, camera.cameraView.focusPoint!!.x)

        // A handler that takes taps keeps them from the camera; a disabled component takes none.
        var taps = 0
        gestures.addListener(object : GestureHandler() {
            override fun onSingleTapUp(motionEvent: MotionEvent?): Boolean {
                taps++
                return true
            }
        })
        // Resetting focus to the origin means that a focus x of 0 after the next tap shows the tap
        // never reached the camera.
        camera.focusAt(0f, 0f)
        val second = SystemClock.uptimeMillis()
        touch(layout, MotionEvent.ACTION_DOWN, 50f, 60f, second)
        touch(layout, MotionEvent.ACTION_UP, 50f, 60f, second)
        assertEquals(1, taps)
        assertEquals(0f, camera.cameraView.focusPoint!!.x)
        gestures.setEnabled(false)
        // With the component disabled, dispatching an up straight to the listener reports false,
        // and the handler count stays at 1.
        assertTrue(!layout.onGestureListener.dispatchTouch(MotionEvent.obtain(second, second, MotionEvent.ACTION_UP, 1f, 1f, 0)))
        assertEquals(1, taps)
    }
}
