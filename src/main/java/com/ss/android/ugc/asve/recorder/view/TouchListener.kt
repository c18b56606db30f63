/*
 * Takes raw touch events, plus a flag that turns gesture handling on or off.
 */
package com.ss.android.ugc.asve.recorder.view

import android.view.MotionEvent

interface TouchListener {
    fun onTouchEvent(event: MotionEvent)
    fun setGesturesEnabled(flag: Boolean)
}
