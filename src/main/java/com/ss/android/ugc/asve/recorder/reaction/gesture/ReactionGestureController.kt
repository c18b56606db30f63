/*
 * Turns raw touch events on the camera view into zoom, drag-highlight and dismiss actions for the
 * reaction window. Each event goes through three detectors. A pinch changes the camera zoom. A
 * drag sends its start point to the reaction controller as a tap, shows the overlay while its
 * movement hits the reaction window, and hides the overlay when the drag ends. A confirmed double
 * tap dismisses the reaction, but only while gestures are enabled.
 */
package com.ss.android.ugc.asve.recorder.reaction.gesture

import android.content.Context
import android.os.Build
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import com.ss.android.ugc.asve.gesture.detector.DragDetector
import com.ss.android.ugc.asve.recorder.camera.CameraController
import com.ss.android.ugc.asve.recorder.reaction.ReactionController
import com.ss.android.ugc.asve.recorder.view.ASCameraView
import com.ss.android.ugc.asve.recorder.view.ReactionGestureBase
import com.ss.android.ugc.asve.recorder.view.TouchListener
import kotlin.math.min

class ReactionGestureController(
    context: Context,
    private val rootView: ASCameraView,
    private val reactionCtrl: ReactionController,
    private val cameraController: CameraController,
    private val viewHelper: ReactionOverlayHolder
) : ReactionGestureBase(), TouchListener {

    private val scaleDetector: ScaleGestureDetector
    private val dragDetector: DragDetector
    private val gestureDetector: GestureDetectorCompat
    /**
     * Only onDoubleTap2 reads this flag, so zoom, drag and single tap run whatever its value.
     */
    private var enabled = true

    init {
        scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.OnScaleGestureListener {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Zoom changes by the change in finger span in pixels since the last event, so a
                // span going from 300 to 320 calls zoomBy(20f). Returning false makes the detector
                // keep building up movement until a later call is handled.
                return cameraController.zoomBy(detector.currentSpan - detector.previousSpan)
            }

            // Returning true is needed, or the detector never calls onScale for this gesture.
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean = true

            override fun onScaleEnd(detector: ScaleGestureDetector) {
            }
        })
        dragDetector = DragDetector(context, object : DragDetector.Listener {
            // handleTap always returns true, so every drag start counts as handled.
            override fun onDragBegin(detector: DragDetector): Boolean =
                handleTap(detector.position.x, detector.position.y)

            override fun onDrag(
                detector: DragDetector,
                translateX: Float,
                translateY: Float
            ): Boolean = showOverlayAt(translateX, translateY)

            override fun onDragEnd(detector: DragDetector) {
                hideOverlay()
            }
        })
        // The base listener does nothing, and all tap behaviour comes from the double-tap listener
        // set below.
        gestureDetector = GestureDetectorCompat(context, GestureDetector.SimpleOnGestureListener()).also {
            it.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
                override fun onDoubleTap(event: MotionEvent?): Boolean = onDoubleTap2()

                override fun onDoubleTapEvent(event: MotionEvent?): Boolean = false

                // This runs only after the double-tap timeout passes with no second tap, and the
                // result of onSingleTap is ignored.
                override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
                    onSingleTap(event.x, event.y)
                    return true
                }

            })
        }
    }

    /**
     * Every event reaches all three detectors in this order, and none of them stops the event for
     * the others.
     */
    override fun onTouchEvent(event: MotionEvent) {
        dragDetector.onTouchEvent(event)
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
    }

    override fun setGesturesEnabled(enable: Boolean) {
        enabled = enable
    }

    override fun onDoubleTap2(): Boolean {
        // When disabled, returning false reports the double tap as unhandled.
        if (!enabled) return false
        rootView.dismissReaction()
        return true
    }

    override fun onSingleTap(x: Float, y: Float): Boolean {
        return true
    }

    override fun hideOverlay() = viewHelper.hide()

    override fun showOverlayAt(x: Float, y: Float): Boolean {
        // The coordinates are shifted into presentView space by taking off its margins. On API 17+
        // the horizontal offset is the smaller of marginStart and leftMargin, so x=150 with
        // margins of 40 and 30 gives hitTest(120, ...).
        val hit = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            val presentViewLp = rootView.presentView.layoutParams as ViewGroup.MarginLayoutParams
            val marginStart = min(presentViewLp.marginStart, presentViewLp.leftMargin)
            reactionCtrl.hitTest(
                (x - marginStart).toInt(),
                (y - presentViewLp.topMargin).toInt()
            )
        } else {
            val presentViewLp = rootView.presentView.layoutParams as ViewGroup.MarginLayoutParams
            reactionCtrl.hitTest(
                (x - presentViewLp.leftMargin).toInt(),
                (y - presentViewLp.topMargin).toInt()
            )
        }

        // A miss leaves the overlay as it is, and only onDragEnd hides it.
        if (hit) {
            viewHelper.show()
            return true
        }
        return false
    }

    override fun handleTap(x: Float, y: Float): Boolean {
        // The floats are cut to Int toward zero, with no margin adjustment.
        reactionCtrl.onReactionTap(x.toInt(), y.toInt())
        return true
    }

}
