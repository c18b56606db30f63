package com.ss.android.ugc.aweme.discover.ui

import android.view.MotionEvent
import android.view.View

/**
 * A touch listener for rows that react to a tap: the view shows pressed while the finger is down,
 * and a finger lifted inside the view is a tap (onTouchClick).
 */
abstract class SimpleTouchListener : View.OnTouchListener {
    abstract fun onTouchClick(v: View, event: MotionEvent)

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> v.isPressed = true
            MotionEvent.ACTION_CANCEL -> v.isPressed = false
            MotionEvent.ACTION_UP -> {
                v.isPressed = false
                if (event.x >= 0 && event.y >= 0 && event.x <= v.width && event.y <= v.height) onTouchClick(v, event)
            }
        }
        return true
    }
}
