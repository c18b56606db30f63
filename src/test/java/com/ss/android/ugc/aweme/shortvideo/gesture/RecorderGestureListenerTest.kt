/*
 * A Robolectric test launches the record activity, adds a RecorderGestureListener that wraps a
 * fake EffectGestureController to the page's GestureComponent, and sends a down and up pair to the
 * gesture layout. The fake effect records only taps. The test expects exactly one tap, with y
 * scaled by the video size given through setVideoSize.
 */
package com.ss.android.ugc.aweme.shortvideo.gesture

import android.os.SystemClock
import android.view.MotionEvent
import com.bytedance.als.ApiCenter
import com.bytedance.creativex.recorder.gesture.GestureComponent
import com.ss.android.ugc.asve.recorder.effect.EffectGestureController
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordGestureLayout
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.vesdk.TouchPoint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The recorder's gesture listener hears the record screen's taps under its own callback names and passes them to the effect. */
@RunWith(RobolectricTestRunner::class)
class RecorderGestureListenerTest {

    @Test
    fun launcherTapReachesTheEffectAsANormalizedTap() {
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        val layout = activity.findViewById<VideoRecordGestureLayout>(R.id.gesture_layout)
        val taps = ArrayList<Pair<Float, Float>>()
        // Every callback except processTapEvent does nothing, so other gesture output cannot
        // affect the assertions.
        val effect = object : EffectGestureController {
            override fun processTouchPoint(point: TouchPoint, pointerCount: Int) {}
            override fun processTapEvent(x: Float, y: Float) { taps.add(x to y) }
            override fun processDoubleTapEvent(x: Float, y: Float) {}
            override fun processTouchEvent(action: Int, x: Float, y: Float, flags: Int) {}
            override fun processPanEvent(x: Float, y: Float, dx: Float, dy: Float, factor: Float) {}
            override fun processMoveEvent(velocity: Float, factor: Float) {}
            override fun processScaleEvent(scale: Float, factor: Float) {}
        }
        // setVideoSize returns the listener, so the 200 by 400 size is in place before any touch
        // reaches it.
        ApiCenter.of(activity).get(GestureComponent::class.java)
            .addListener(RecorderGestureListener(effect).setVideoSize(200, 400))

        val down = SystemClock.uptimeMillis()
        // Both events share one down time and the point (100, 200), so the layout sees one short
        // gesture; each event is recycled once it has been dispatched.
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 100f, 200f, 0)
            layout.dispatchTouchEvent(event)
            event.recycle()
        }
        // The down and up pair counts as one tap, and its y of 200 over the height of 400 gives
        // 0.5.
        assertEquals(1, taps.size)
        // y is taken relative to the video's height (no top offset without the adaptation).
        assertEquals(0.5f, taps[0].second, 0.001f)
    }
}
