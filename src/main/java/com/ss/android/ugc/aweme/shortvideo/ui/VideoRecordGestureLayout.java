/*
 * Turns touches on the layout into reports to one listener, which can be set, replaced or cleared
 * at any time. onTouchEvent does nothing special without a listener. With one, it refreshes the
 * layout's screen offset, passes on the raw event, calls the touch-phase callbacks for the event's
 * action, and then feeds the same event to three detectors in a fixed order: two-finger zoom,
 * pinch scale, then taps and scrolls. The inner Gestures and Pinches classes forward the platform
 * detectors' callbacks to the listener. The location array is shared by every callback and is
 * overwritten on each event.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import com.ss.android.ugc.asve.gesture.detector.ZoomGestureDetector;
import com.ss.android.ugc.asve.gesture.detector.ZoomGestureState;

/**
 * The record screen's touch surface. It turns its touches into gestures (taps, double taps, long
 * presses, scrolls, flings, pinches and two-finger moves) and hands each to its listener, the
 * record gesture presenter or an adapter.
 */
public class VideoRecordGestureLayout extends FrameLayout {

    /**
     * What the layout reports. The pointer callbacks get the layout's offset on the screen; the
     * dispatch methods say whether the gesture was taken.
     */
    public interface GestureLayoutListener extends com.ss.android.ugc.aweme.shortvideo.ui.GestureLayoutListener {
        /** The first pointer went down. */
        void onTouchDown(MotionEvent motionEvent, int[] location);

        /** Any move. */
        void onTouchMove(MotionEvent motionEvent, int[] location);

        /** The last pointer went up or the touch was cancelled. */
        void onTouchEnd(MotionEvent motionEvent, int[] location);

        /** Every event, as it comes. */
        void dispatchRawTouch(MotionEvent motionEvent);

        /** A single tap, as the finger goes up. */
        boolean dispatchTouch(MotionEvent motionEvent);

        /** A single tap once it is sure that no double tap follows. */
        boolean dispatchTapDown(MotionEvent motionEvent);

        boolean dispatchDoubleTap(MotionEvent motionEvent);

        /**
         * Called from GestureDetector's long-press callback, which returns void, so the layout
         * drops this result.
         */
        boolean dispatchLongPress();

        /**
         * startEvent is the gesture's first down event; the layout skips this call when the
         * detector gives no first event.
         */
        boolean dispatchScroll(MotionEvent startEvent, MotionEvent endEvent, float distanceX, float distanceY);

        boolean dispatchFlingEvent(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY);

        /** The last pointer went up. */
        boolean dispatchTouchUp(MotionEvent motionEvent);

        /** The touch was cancelled. */
        boolean dispatchTouchCancel(MotionEvent motionEvent);

        /** A pinch begins. */
        boolean dispatchScaleGesture(ScaleGestureDetector scaleGestureDetector);

        /** A pinch goes on. */
        boolean dispatchScaleEvent(ScaleGestureDetector scaleGestureDetector);

        /** A pinch ended, with its last scale factor. */
        boolean dispatchScale(float scale);

        /** A two-finger gesture begins. */
        boolean dispatchScaleBegin(ZoomGestureDetector detector);

        /** The two fingers' midpoint moved by (dx, dy). */
        boolean dispatchDrag(ZoomGestureDetector detector, float dx, float dy);

        /** The two fingers turned by this many degrees. */
        boolean dispatchRotation(float degrees);

        /** The two fingers' spread changed by this factor. */
        boolean dispatchScaleChange(float scale);

        /** A two-finger gesture ended in this state. */
        boolean dispatchGesture(ZoomGestureState state);

        /**
         * Follows dispatchGesture on the same END step of the zoom detector and returns nothing.
         */
        void dispatchScaleEnd(ZoomGestureDetector detector);
    }

    /**
     * A listener that takes no gesture: each dispatch goes to the matching callback of
     * VideoRecordGestureAdapter (as DefaultGesturePresenter hands them to its handlers), whose
     * defaults do nothing. Subclasses override only the gestures they handle.
     */
    public abstract static class VideoRecordGestureAdapter extends com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordGestureAdapter
            implements GestureLayoutListener {
        /**
         * Returns false by default, so a gesture routed here counts as not taken unless a subclass
         * overrides it.
         */
        public boolean onDoubleTapConfirmed() {
            return false;
        }

        public boolean onScaleChange(float scale) {
            return false;
        }

        public boolean onShowPress(MotionEvent motionEvent) {
            return false;
        }

        /**
         * The touch-phase callbacks are no-ops, so subclasses override only the phases they need.
         */
        @Override
        public void onTouchDown(MotionEvent motionEvent, int[] location) {
        }

        @Override
        public void onTouchMove(MotionEvent motionEvent, int[] location) {
        }

        @Override
        public void onTouchEnd(MotionEvent motionEvent, int[] location) {
        }

        @Override
        public void dispatchRawTouch(MotionEvent motionEvent) {
            onTouchCancel(motionEvent);
        }

        @Override
        public boolean dispatchTouch(MotionEvent motionEvent) {
            return onSingleTapUp(motionEvent);
        }

        @Override
        public boolean dispatchTapDown(MotionEvent motionEvent) {
            return onLongPress(motionEvent);
        }

        @Override
        public boolean dispatchDoubleTap(MotionEvent motionEvent) {
            return onDown(motionEvent);
        }

        @Override
        public boolean dispatchLongPress() {
            return onDoubleTapConfirmed();
        }

        @Override
        public boolean dispatchScroll(MotionEvent startEvent, MotionEvent endEvent, float distanceX, float distanceY) {
            return onScroll(startEvent, endEvent, distanceX, distanceY);
        }

        @Override
        public boolean dispatchFlingEvent(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY) {
            return onFling(startEvent, endEvent, velocityX, velocityY);
        }

        @Override
        public boolean dispatchTouchUp(MotionEvent motionEvent) {
            return onShowPress(motionEvent);
        }

        @Override
        public boolean dispatchTouchCancel(MotionEvent motionEvent) {
            return onDoubleTap(motionEvent);
        }

        @Override
        public boolean dispatchScaleGesture(ScaleGestureDetector scaleGestureDetector) {
            return onScaleEvent(scaleGestureDetector);
        }

        @Override
        public boolean dispatchScaleEvent(ScaleGestureDetector scaleGestureDetector) {
            return onScaleEnd(scaleGestureDetector);
        }

        @Override
        public boolean dispatchScale(float scale) {
            return onFlingDistance(scale);
        }

        @Override
        public boolean dispatchScaleBegin(ZoomGestureDetector detector) {
            return onZoomStart(detector);
        }

        @Override
        public boolean dispatchDrag(ZoomGestureDetector detector, float dx, float dy) {
            return onZoomMove(detector, dx, dy);
        }

        @Override
        public boolean dispatchRotation(float degrees) {
            return onRotate(degrees);
        }

        @Override
        public boolean dispatchScaleChange(float scale) {
            return onScaleChange(scale);
        }

        @Override
        public boolean dispatchGesture(ZoomGestureState state) {
            return onZoomEnd(state);
        }

        @Override
        public void dispatchScaleEnd(ZoomGestureDetector detector) {
            onZoomFinished(detector);
        }
    }

    /**
     * Read on every event and in every detector callback; while it is null, touches go to
     * FrameLayout's default handling.
     */
    private GestureLayoutListener onGestureListener;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleGestureDetector;
    /**
     * Kept for the layout's lifetime so it can follow a two-finger gesture across events; its step
     * values are read right after its onTouchEvent returns MOVE.
     */
    private final ZoomGestureDetector zoomGestureDetector = new ZoomGestureDetector();
    /**
     * Filled by getLocationOnScreen with x at index 0 and y at index 1; listeners get this same
     * array, which the next event overwrites.
     */
    private final int[] location = new int[2];

    public VideoRecordGestureLayout(Context context) {
        this(context, null);
    }

    public VideoRecordGestureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new Gestures());
        // Both detector callbacks read onGestureListener when they fire, so a listener set after
        // construction still receives their reports.
        scaleGestureDetector = new ScaleGestureDetector(context, new Pinches());
    }

    public GestureLayoutListener getOnGestureListener() {
        return onGestureListener;
    }

    /** A null listener stops the reports. */
    public void setOnGestureListener(GestureLayoutListener listener) {
        this.onGestureListener = listener;
    }

    public ScaleGestureDetector getScaleGestureDetector() {
        return scaleGestureDetector;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Read once so the switch and dispatchZoom use the same listener for this event; the
        // detector callbacks read the field again.
        GestureLayoutListener listener = onGestureListener;
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        // Refreshed on every event because the layout can move on screen between events.
        getLocationOnScreen(location);
        // The raw event goes out before any phase callback, for every action including those the
        // switch ignores.
        listener.dispatchRawTouch(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onTouchDown(event, location);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                listener.onPointerDown(event, location);
                break;
            case MotionEvent.ACTION_MOVE:
                listener.onTouchMove(event, location);
                // A one-finger move gets only onTouchMove; with two or more pointers, the same
                // event also goes to onPointerMove.
                if (event.getPointerCount() > 1) {
                    listener.onPointerMove(event, location);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                listener.onPointerUp(event, location);
                break;
            case MotionEvent.ACTION_UP:
                listener.onTouchEnd(event, location);
                // On the last pointer's up, onTouchEnd comes first, then dispatchTouchUp, whose
                // result is ignored.
                listener.dispatchTouchUp(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                // On cancel, three calls follow in order: pointer cancel, then onTouchEnd, then
                // dispatchTouchCancel.
                listener.onPointerCancel(event, location);
                listener.onTouchEnd(event, location);
                listener.dispatchTouchCancel(event);
                break;
            default:
                break;
        }
        // Order matters: for one event, the two-finger callbacks come before the pinch callbacks,
        // and both come before tap, scroll and fling callbacks.
        dispatchZoom(listener, event);
        scaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returns true whatever the listener answered, so the layout keeps receiving the rest of
        // the stream after ACTION_DOWN and the detectors see every move and up.
        return true;
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        // Hover is passed on with the refreshed offset, and FrameLayout still handles it.
        if (onGestureListener != null) {
            getLocationOnScreen(location);
            onGestureListener.onPointerHover(event, location);
        }
        return super.onHoverEvent(event);
    }

    private void dispatchZoom(GestureLayoutListener listener, MotionEvent event) {
        // The detector returns a step code per event; only BEGIN, MOVE and END lead to calls, and
        // any other code is ignored.
        switch (zoomGestureDetector.onTouchEvent(event)) {
            case ZoomGestureDetector.BEGIN:
                listener.dispatchScaleBegin(zoomGestureDetector);
                break;
            case ZoomGestureDetector.MOVE:
                // One MOVE step makes three calls in this order: drag, rotation, then scale
                // change. Their results are ignored.
                listener.dispatchDrag(zoomGestureDetector, zoomGestureDetector.getStepX(), zoomGestureDetector.getStepY());
                listener.dispatchRotation(zoomGestureDetector.getStepRotation());
                listener.dispatchScaleChange(zoomGestureDetector.getStepScale());
                break;
            case ZoomGestureDetector.END:
                // The final state is reported before the end notice.
                listener.dispatchGesture(zoomGestureDetector.getState());
                listener.dispatchScaleEnd(zoomGestureDetector);
                break;
            default:
                break;
        }
    }

    private final class Gestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Claims every down; onTouchEvent ignores the detector's result and returns true on
            // its own.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Fires on the finger's up, before the detector knows whether a second tap follows.
            return onGestureListener != null && onGestureListener.dispatchTouch(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Fires only after the double-tap timeout has passed with no second tap.
            return onGestureListener != null && onGestureListener.dispatchTapDown(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return onGestureListener != null && onGestureListener.dispatchDoubleTap(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (onGestureListener != null) {
                onGestureListener.dispatchLongPress();
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // GestureDetector can give a null first event; then the scroll is not passed on and
            // counts as not taken.
            return onGestureListener != null && e1 != null && onGestureListener.dispatchScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Same null check as onScroll. The velocities are in pixels per second, as
            // GestureDetector reports them.
            return onGestureListener != null && e1 != null && onGestureListener.dispatchFlingEvent(e1, e2, velocityX, velocityY);
        }
    }

    private final class Pinches implements ScaleGestureDetector.OnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // If this returns false, ScaleGestureDetector drops the pinch, so onScale and
            // onScaleEnd do not follow. A null listener or a false from dispatchScaleGesture has
            // this effect.
            return onGestureListener != null && onGestureListener.dispatchScaleGesture(detector);
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Returning true starts the next step's factor from this event's span. With false,
            // movement keeps building until a step is taken.
            return onGestureListener != null && onGestureListener.dispatchScaleEvent(detector);
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            if (onGestureListener != null) {
                // The factor covers only the step since the last taken onScale, not the whole
                // pinch. With spans of 200, 220 and 242 px all taken, this passes 242 / 220 = 1.1.
                onGestureListener.dispatchScale(detector.getScaleFactor());
            }
        }
    }
}
