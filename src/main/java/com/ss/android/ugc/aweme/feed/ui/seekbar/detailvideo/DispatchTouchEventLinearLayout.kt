package com.ss.android.ugc.aweme.feed.ui.seekbar.detailvideo

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.LinearLayout

/**
 * A strip of a detail page that hands its touches and keys on to a listener (the page's bottom
 * bar, the activity). Touches go to its own children first and to the listener when none takes
 * them; with forceDispatch they go to the listener alone.
 */
class DispatchTouchEventLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface TouchEventListener {
        fun onTouchEvent(event: MotionEvent): Boolean

        fun onKeyEvent(event: KeyEvent): Boolean
    }

    var touchEventListener: TouchEventListener? = null
    var forceDispatch = false
    /** Set while a key is with the listener: a key it sends back down here goes the usual way. */
    private var dispatchingKey = false

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val listener = touchEventListener ?: return super.dispatchTouchEvent(event)
        if (forceDispatch) return listener.onTouchEvent(event)
        return super.dispatchTouchEvent(event) || listener.onTouchEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val listener = touchEventListener
        if (listener == null || dispatchingKey) return super.dispatchKeyEvent(event)
        dispatchingKey = true
        try {
            return listener.onKeyEvent(event)
        } finally {
            dispatchingKey = false
        }
    }
}
