package com.ss.android.ugc.aweme.stickerdock

import android.content.Context
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** The dock's sticker row; hasEvent is true while a finger is on it. */
class GalleryStickerRecycleView(context: Context) : RecyclerView(context) {
    var hasEvent = false

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> hasEvent = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> hasEvent = false
        }
        return super.dispatchTouchEvent(event)
    }
}
