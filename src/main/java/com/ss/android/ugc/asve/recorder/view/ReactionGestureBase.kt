package com.ss.android.ugc.asve.recorder.view

/**
 * The gestures on the reaction window: a double tap, a single tap, a tap that starts a drag, and
 * the overlay that marks the window while a drag is over it.
 */
abstract class ReactionGestureBase {
    abstract fun onDoubleTap2(): Boolean
    abstract fun onSingleTap(x: Float, y: Float): Boolean
    abstract fun handleTap(x: Float, y: Float): Boolean
    abstract fun showOverlayAt(x: Float, y: Float): Boolean
    abstract fun hideOverlay()
}
