/*
 * Routes gestures from a VideoRecordGestureLayout, on which it registers itself as listener, to an
 * ordered list of GestureHandlers, and falls back to a GestureListener when no handler claims an
 * event. Most dispatch methods walk the handlers in list order and stop at the first that returns
 * true. The void notifications (touch down, move and end, pointer down and up, scale end, raw
 * touch) reach every handler. Horizontal scrolls add up in mZoomRatio, clamped to [-1, 1], which a
 * horizontal fling passes to the listener and then resets. Clearing enabled makes each method
 * return early, with false where it returns a value.
 */
package com.bytedance.creativex.recorder.gesture;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.ss.android.ugc.asve.gesture.detector.ZoomGestureDetector;
import com.ss.android.ugc.asve.gesture.detector.ZoomGestureState;
import com.ss.android.ugc.aweme.port.in.AppServices;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordGestureLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultGesturePresenter implements LifecycleObserver, VideoRecordGestureLayout.GestureLayoutListener {
    /**
     * Read only through isBlocked.
     */
    public boolean enabled = true;
    /**
     * Dispatch order is list order. setHandler stores whatever it is given, so entries may be
     * null, and every loop skips null entries.
     */
    private List<GestureHandler> handlers = new ArrayList<>();
    /**
     * Maps a caller's key to that handler's index in handlers, so setting the same key again
     * replaces the handler in place and keeps its position.
     */
    private Map<Integer, Integer> handlerIndexes = new HashMap<>();
    private GestureListener listener;
    private VideoRecordGestureLayout mGestureLayout;
    /**
     * Scaled paging touch slop in pixels, taken from the app context's ViewConfiguration.
     */
    private int mTouchSlop;
    /**
     * Running horizontal scroll, as a fraction of the layout width, kept within [-1, 1] and set
     * back to 0 after a horizontal fling.
     */
    public float mZoomRatio = 0.0f;
    /**
     * When true, scrolls and flings that every handler declined are not turned into swipes.
     */
    public boolean swipeLocked;
    /**
     * Cleared by dispatchTapDown and set back to true by TouchReadyReset; it is package-private so
     * that runnable can write it.
     */
    boolean touchReady = true;

    private boolean isBlocked() {
        return !this.enabled;
    }

    /**
     * Handles a tap-down that gets through the 300 ms window. Each handler's onLongPress is tried,
     * and the listener's onTap runs only if none returns true.
     */
    private void dispatchFallback(MotionEvent motionEvent) {
        for (GestureHandler gestureHandler : this.handlers) {
            if (gestureHandler != null && gestureHandler.onLongPress(motionEvent)) {
                return;
            }
        }
        if (this.listener != null) {
            this.listener.onTap();
        }
    }

    /**
     * Example: setHandler(1, a) appends a at index 0 and maps 1 to 0. A later setHandler(1, b)
     * overwrites index 0, so b takes a's place in dispatch order and the list does not grow.
     */
    public final void setHandler(int key, GestureHandler gestureHandler) {
        Integer index = this.handlerIndexes.get(key);
        if (index != null) {
            this.handlers.set(index, gestureHandler);
            return;
        }
        this.handlers.add(gestureHandler);
        this.handlerIndexes.put(key, this.handlers.size() - 1);
    }

    /**
     * The view is bound before the presenter registers as a lifecycle observer. The slop comes
     * from the app context, not from the view.
     */
    public DefaultGesturePresenter(LifecycleOwner lifecycleOwner, GestureListener gestureListener, View view) {
        this.listener = gestureListener;
        bindView(view);
        lifecycleOwner.getLifecycle().addObserver(this);
        this.mTouchSlop = ViewConfiguration.get(AppServices.getContext()).getScaledPagingTouchSlop();
    }

    /**
     * Only a VideoRecordGestureLayout is kept. Any other view, or null, leaves mGestureLayout as
     * it was and does not register this presenter.
     */
    public final void bindView(View view) {
        if (view instanceof VideoRecordGestureLayout) {
            this.mGestureLayout = (VideoRecordGestureLayout) view;
            this.mGestureLayout.setOnGestureListener(this);
        }
    }

    /**
     * The key is always 1, so a second addHandler replaces the handler added by the first instead
     * of adding another.
     */
    public final void addHandler(GestureHandler gestureHandler) {
        setHandler(1, gestureHandler);
    }

    /**
     * True as soon as one handler's onTouchUp returns true; the remaining handlers are not asked.
     */
    public final boolean hasActiveHandler() {
        if (isBlocked()) {
            return false;
        }
        for (GestureHandler gestureHandler : this.handlers) {
            if (gestureHandler != null && gestureHandler.onTouchUp()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The listener's onZoom receives the value first, whatever the handlers do. Only after that
     * can a handler claim it through onFlingDistance.
     */
    public final boolean dispatchScale(float scale) {
        if (isBlocked()) {
            return false;
        }
        if (this.listener != null) {
            this.listener.onZoom(scale);
        }
        for (GestureHandler gestureHandler : this.handlers) {
            if (gestureHandler != null && gestureHandler.onFlingDistance(scale)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true whenever not blocked. If no handler takes the event, the listener's onTouch
     * receives it.
     */
    public final boolean dispatchTouch(MotionEvent motionEvent) {
        if (isBlocked()) {
            return false;
        }
        for (GestureHandler gestureHandler : this.handlers) {
            if (gestureHandler != null && gestureHandler.onSingleTapUp(motionEvent)) {
                return true;
            }
        }
        if (this.listener != null) {
            this.listener.onTouch(motionEvent);
        }
        return true;
    }

    public final boolean dispatchScroll(MotionEvent startEvent, MotionEvent endEvent, float distanceX, float distanceY) {
        if (isBlocked()) {
            return false;
        }
        for (GestureHandler gestureHandler : this.handlers) {
            if (gestureHandler != null && gestureHandler.onScroll(startEvent, endEvent, distanceX, distanceY)) {
                return true;
            }
        }
        // Example with a slop of 16: a move from (100, 100) to (140, 110) gives dx 40 and dy 10,
        // which passes. A dx of 12, or any move where dy is at least dx, returns false and leaves
        // mZoomRatio unchanged.
        int dx = (int) Math.abs(startEvent.getX() - endEvent.getX());
        int dy = (int) Math.abs(startEvent.getY() - endEvent.getY());
        // Only a mostly horizontal move beyond the paging slop counts as a swipe
        if (dx <= this.mTouchSlop || dx <= dy || this.swipeLocked) {
            return false;
        }
        // Example: distanceX 54 on a 1080 px wide layout adds 0.05. Clamping then keeps the sum in
        // range, so 0.98 plus 0.05 becomes 1.0.
        this.mZoomRatio += distanceX / ((float) this.mGestureLayout.getWidth());
        this.mZoomRatio = Math.min(this.mZoomRatio, 1.0f);
        this.mZoomRatio = Math.max(this.mZoomRatio, -1.0f);
        if (this.listener != null) {
            this.listener.onScroll(this.mZoomRatio);
        }
        return true;
    }

    /**
     * If no handler takes the event through onScaleEvent, the result is the listener's
     * onScaleBegin, or false when there is no listener.
     */
    public final boolean dispatchScaleGesture(ScaleGestureDetector scaleGestureDetector) {
        boolean handled = false;
        if (isBlocked()) {
            return false;
        }
        for (GestureHandler gestureHandler : this.handlers) {
            if (gestureHandler != null && gestureHandler.onScaleEvent(scaleGestureDetector)) {
                return true;
            }
        }
        if (this.listener != null) {
            handled = this.listener.onScaleBegin(scaleGestureDetector);
        }
        return handled;
    }

    /**
     * Only handlers see this, through onZoomStart. dispatchDrag and dispatchGesture below also
     * have no listener fallback.
     */
    public final boolean dispatchScaleBegin(ZoomGestureDetector detector) {
        if (isBlocked()) {
            return false;
        }
        for (GestureHandler gestureHandler : this.handlers) {
            if (gestureHandler != null && gestureHandler.onZoomStart(detector)) {
                return true;
            }
        }
        return false;
    }

    public final boolean dispatchDrag(ZoomGestureDetector detector, float dx, float dy) {
        if (isBlocked()) {
            return false;
        }
        for (GestureHandler gestureHandler : this.handlers) {
            if (gestureHandler != null && gestureHandler.onZoomMove(detector, dx, dy)) {
                return true;
            }
        }
        return false;
    }

    public final boolean dispatchGesture(ZoomGestureState state) {
        if (isBlocked()) {
            return false;
        }
        for (GestureHandler gestureHandler : this.handlers) {
            if (gestureHandler != null && gestureHandler.onZoomEnd(state)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every non-null handler is told and none can stop the others.
     */
    public final void dispatchScaleEnd(ZoomGestureDetector detector) {
        if (!isBlocked()) {
            for (GestureHandler gestureHandler : this.handlers) {
                if (gestureHandler != null) {
                    gestureHandler.onZoomFinished(detector);
                }
            }
        }
    }

    /**
     * Handlers are asked through onDoubleTapConfirmed; there is no listener fallback.
     */
    public final boolean dispatchLongPress() {
        if (isBlocked()) {
            return false;
        }
        for (GestureHandler gestureHandler : this.handlers) {
            if (gestureHandler != null && gestureHandler.onDoubleTapConfirmed()) {
                return true;
            }
        }
        return false;
    }

    public final boolean dispatchDoubleTap(MotionEvent motionEvent) {
        if (isBlocked()) {
            return false;
        }
        for (GestureHandler gestureHandler : this.handlers) {
            if (gestureHandler != null && gestureHandler.onDown(motionEvent)) {
                return true;
            }
        }
        return false;
    }

    public final boolean dispatchFlingEvent(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY) {
        if (isBlocked()) {
            return false;
        }
        for (GestureHandler gestureHandler : this.handlers) {
            if (gestureHandler != null && gestureHandler.onFling(startEvent, endEvent, velocityX, velocityY)) {
                return true;
            }
        }
        // A fling counts only when swipeLocked is false and its horizontal span is strictly larger
        // than its vertical one. Unlike dispatchScroll, no slop check is made.
        if (this.swipeLocked || Math.abs(startEvent.getX() - endEvent.getX()) <= Math.abs(startEvent.getY() - endEvent.getY())) {
            return false;
        }
        if (this.listener != null) {
            this.listener.onFling(velocityX, this.mZoomRatio);
        }
        // The listener has already received the ratio built up by the preceding scrolls. Resetting
        // it makes the next swipe start from 0.
        this.mZoomRatio = 0.0f;
        return true;
    }

    public final boolean dispatchScaleEvent(ScaleGestureDetector scaleGestureDetector) {
        boolean handled = false;
        if (isBlocked()) {
            return false;
        }
        for (GestureHandler gestureHandler : this.handlers) {
            if (gestureHandler != null && gestureHandler.onScaleEnd(scaleGestureDetector)) {
                return true;
            }
        }
        // The listener's onScale, given the detector's scale factor, goes first. Only when it
        // returns false is onScaleEnd asked, and its answer is returned.
        if (this.listener != null && this.listener.onScale(scaleGestureDetector.getScaleFactor())) {
            return true;
        }
        if (this.listener != null) {
            handled = this.listener.onScaleEnd(scaleGestureDetector);
        }
        return handled;
    }

    /**
     * Handlers only, through onRotate; dispatchScaleChange works the same way through
     * onScaleChange.
     */
    public final boolean dispatchRotation(float value) {
        if (isBlocked()) {
            return false;
        }
        for (GestureHandler gestureHandler : this.handlers) {
            if (gestureHandler != null && gestureHandler.onRotate(value)) {
                return true;
            }
        }
        return false;
    }

    public final boolean dispatchScaleChange(float value) {
        if (isBlocked()) {
            return false;
        }
        for (GestureHandler gestureHandler : this.handlers) {
            if (gestureHandler != null && gestureHandler.onScaleChange(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each raw touch phase from the layout is passed to every handler with the location the layout
     * supplies; the return values are ignored.
     */
    @Override
    public final void onTouchDown(MotionEvent motionEvent, int[] location) {
        if (!isBlocked()) {
            for (GestureHandler gestureHandler : this.handlers) {
                if (gestureHandler != null) {
                    gestureHandler.onTouchDown(motionEvent, location);
                }
            }
        }
    }

    @Override
    public final void onPointerDown(MotionEvent motionEvent, int[] location) {
        if (!isBlocked()) {
            for (GestureHandler gestureHandler : this.handlers) {
                if (gestureHandler != null) {
                    gestureHandler.onPointerDown(motionEvent, location);
                }
            }
        }
    }

    public final boolean dispatchTapDown(MotionEvent motionEvent) {
        if (isBlocked()) {
            return false;
        }
        // Further taps are ignored until the flag is reset 300 ms later
        if (this.touchReady) {
            this.touchReady = false;
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, and the reset runs on that same thread.
            new Handler().postDelayed(new TouchReadyReset(this), 300L);
            dispatchFallback(motionEvent);
        }
        // The result is true even when the tap falls inside the 300 ms window and is dropped, so
        // the caller still sees it as consumed.
        return true;
    }

    @Override
    public final void onTouchMove(MotionEvent motionEvent, int[] location) {
        if (!isBlocked()) {
            for (GestureHandler gestureHandler : this.handlers) {
                if (gestureHandler != null) {
                    gestureHandler.onTouchMove(motionEvent, location);
                }
            }
        }
    }

    @Override
    public final void onPointerUp(MotionEvent motionEvent, int[] location) {
        if (!isBlocked()) {
            for (GestureHandler gestureHandler : this.handlers) {
                if (gestureHandler != null) {
                    gestureHandler.onPointerUp(motionEvent, location);
                }
            }
        }
    }

    /**
     * Handlers are asked through onShowPress; there is no listener fallback.
     */
    public final boolean dispatchTouchUp(MotionEvent motionEvent) {
        if (isBlocked()) {
            return false;
        }
        for (GestureHandler gestureHandler : this.handlers) {
            if (gestureHandler != null && gestureHandler.onShowPress(motionEvent)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on ON_DESTROY through the observer registered in the constructor, so the layout stops
     * calling into this presenter.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void disAttachView() {
        this.mGestureLayout.setOnGestureListener(null);
    }

    @Override
    public final void onTouchEnd(MotionEvent motionEvent, int[] location) {
        if (!isBlocked()) {
            for (GestureHandler gestureHandler : this.handlers) {
                if (gestureHandler != null) {
                    gestureHandler.onTouchEnd(motionEvent, location);
                }
            }
        }
    }

    /**
     * Handlers are asked through onDoubleTap; there is no listener fallback.
     */
    public final boolean dispatchTouchCancel(MotionEvent motionEvent) {
        if (isBlocked()) {
            return false;
        }
        for (GestureHandler gestureHandler : this.handlers) {
            if (gestureHandler != null && gestureHandler.onDoubleTap(motionEvent)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each event reaches every handler's onTouchCancel, which GestureHandler turns into TouchPoint
     * callbacks.
     */
    public final void dispatchRawTouch(MotionEvent motionEvent) {
        if (!isBlocked()) {
            for (GestureHandler gestureHandler : this.handlers) {
                if (gestureHandler != null) {
                    gestureHandler.onTouchCancel(motionEvent);
                }
            }
        }
    }
}
