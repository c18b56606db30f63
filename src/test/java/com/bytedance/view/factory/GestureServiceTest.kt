/*
 * A Robolectric test builds the gesture service with createView inside a FrameLayout and
 * dispatches a down event to its view. It records which listeners' onTouchEvent is called, and in
 * what order, as priorities, consuming listeners and the enable switch change.
 */
package com.bytedance.view.factory

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import com.bytedance.view.factory.gesture.listener.SimpleGestureListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The editor's gesture layer, made by createView: it fills its parent, asks the listeners from
 * the highest priority down until one consumes a touch, and asks none while disabled.
 */
@RunWith(RobolectricTestRunner::class)
class GestureServiceTest {

    /**
     * Logs its name on each touch and returns a fixed answer, so the log shows the order of asking
     * and where it stopped.
     */
    private class Recording(val name: String, val consume: Boolean, val log: MutableList<String>) : SimpleGestureListener() {
        override fun onTouchEvent(event: MotionEvent?): Boolean {
            log += name
            return consume
        }
    }

    private fun touch(service: GestureService) {
        val now = SystemClock.uptimeMillis()
        service.getView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
    }

    @Test
    fun higherPriorityListenerIsAskedFirstAndCanConsume() {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val service = createView(parent.context, parent)
        assertSame(parent, service.getGestureView().parent)

        val log = mutableListOf<String>()
        // register and addGestureListener both add listeners; priority 400 is asked before
        // priority 0, even though it was added later.
        service.register(GestureEvent(0, null, Recording("filter", false, log)))
        service.addGestureListener(GestureEvent(400, null, Recording("vote", false, log)))
        touch(service)
        assertEquals(listOf("vote", "filter"), log)

        log.clear()
        // Priority 200 sits between the two and consumes the touch, so the order becomes 400, 200,
        // and the priority 0 listener is never asked.
        service.register(GestureEvent(200, null, Recording("poi", true, log)))
        touch(service)
        assertEquals(listOf("vote", "poi"), log)

        log.clear()
        service.disableGesture()
        touch(service)
        assertEquals(emptyList<String>(), log)
        service.enableGesture()
        touch(service)
        assertEquals(listOf("vote", "poi"), log)
    }
}
