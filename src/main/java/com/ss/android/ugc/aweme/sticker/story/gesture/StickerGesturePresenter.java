/*
 * Routes gesture callbacks from a GestureLayout to a list of GestureHandler objects and, when none
 * of them consumes an event, to a recorder GestureListener. Each dispatch method first gives
 * PatchProxy.proxy the chance to supply the result, then walks the handlers in list order and
 * stops at the first one that returns true. Horizontal drags build up a shared swipeProgress value
 * that a later horizontal fling passes to the recorder and resets. The constructor attaches the
 * presenter to the view and the lifecycle, and disAttachView removes it from the view.
 */
package com.ss.android.ugc.aweme.sticker.story.gesture;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.creativex.recorder.gesture.GestureListener;
import com.bytedance.gesture.view.core.GestureLayout;
import com.bytedance.gesture.view.core.detector.MoveGestureDetector;
import com.bytedance.gesture.view.core.detector.RotateGestureDetector;
import com.bytedance.gesture.view.core.handler.GestureHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.port.in.AppServices;
import com.ss.android.ugc.aweme.shortvideo.gesture.IGesturePresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StickerGesturePresenter implements GestureLayout.OnGestureListener, IGesturePresenter {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Handlers are asked in insertion order, so an earlier handler that returns true hides the
     * event from later handlers and from the recorder; most loops skip null entries.
     */
    List<GestureHandler> handlers = new ArrayList<>();
    public GestureLayout gestureView;
    /**
     * When true, handleHorizontalDrag and dispatchScroll refuse horizontal swipes, but handlers
     * are still consulted first.
     */
    public boolean locked;
    private GestureListener recorderGesture;
    /**
     * Running swipe fraction of the view width, kept within [-1, 1] by handleHorizontalDrag and
     * reset to 0 only by a horizontal fling in dispatchScroll.
     */
    public float swipeProgress = 0;

    /**
     * Returns true if a handler took the scroll or the motion counted as a horizontal swipe;
     * otherwise false so the caller can treat it another way.
     */
    public final boolean handleHorizontalDrag(MotionEvent startEvent, MotionEvent currentEvent, float distanceX, float distanceY) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{startEvent, currentEvent, distanceX, distanceY}, this, quickRedirect, false, 186516);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        for (GestureHandler handler : this.handlers) {
            if (handler != null && handler.handleScroll(startEvent, currentEvent, distanceX, distanceY)) {
                return true;
            }
        }
        // Distances are measured from the gesture's start event, not from the previous event, and
        // are truncated to whole pixels before comparison.
        int deltaX = (int) Math.abs(startEvent.getX() - currentEvent.getX());
        int deltaY = (int) Math.abs(startEvent.getY() - currentEvent.getY());
        // Example: with touchSlop 24, a drag of deltaX 30 and deltaY 10 passes, while deltaX 30
        // and deltaY 40 is rejected as mostly vertical.
        if (deltaX <= this.touchSlop || deltaX <= deltaY || this.locked) {
            return false;
        }
        // Accumulate the horizontal swipe relative to the view width, clamped to [-1, 1].
        this.swipeProgress += distanceX / ((float) this.gestureView.getWidth());
        this.swipeProgress = Math.min(this.swipeProgress, 1.0f);
        this.swipeProgress = Math.max(this.swipeProgress, -1.0f);
        // Example: on a 1080-pixel-wide view each distanceX of 54 adds 0.05, so after 25 such
        // events the sum of 1.25 is clamped to 1.0 before being reported.
        this.recorderGesture.onScroll(this.swipeProgress);
        return true;
    }

    /**
     * Always returns true: a tap that no handler claims goes to the recorder's onTap.
     */
    public final boolean handleTouch(MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, quickRedirect, false, 186514);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        for (GestureHandler handler : this.handlers) {
            if (handler != null && handler.handleTap(motionEvent)) {
                return true;
            }
        }
        this.recorderGesture.onTap();
        return true;
    }

    /**
     * Returns false for an empty list; the first non-null busy handler ends the scan.
     */
    public final boolean isAnyHandlerBusy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 186508);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Iterator<GestureHandler> iterator = this.handlers.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return false;
            }
            GestureHandler handler = iterator.next();
            if (handler != null && handler.isBusy()) {
                return true;
            }
        }
    }

    /**
     * Same scan as isAnyHandlerBusy but on isActive.
     */
    public final boolean isAnyHandlerActive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 186515);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Iterator<GestureHandler> iterator = this.handlers.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return false;
            }
            GestureHandler handler = iterator.next();
            if (handler != null && handler.isActive()) {
                return true;
            }
        }
    }

    public final boolean onZoom(float zoom) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{zoom}, this, quickRedirect, false, 186517);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Unlike the other dispatchers, the recorder is told about the zoom first and
        // unconditionally, and the handlers are asked afterwards.
        this.recorderGesture.onZoom(zoom);
        for (GestureHandler handler : this.handlers) {
            if (handler != null && handler.handleZoomChange(zoom)) {
                return true;
            }
        }
        return false;
    }

    public final boolean dispatchZoom(float zoom) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{zoom}, this, quickRedirect, false, 186513);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        for (GestureHandler handler : this.handlers) {
            if (handler != null && handler.handleZoom(zoom)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false when no handler claims the event, and the recorder is not involved.
     */
    public final boolean dispatchTouchDown(MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, quickRedirect, false, 186509);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        for (GestureHandler handler : this.handlers) {
            if (handler != null && handler.handleTouchDown(motionEvent)) {
                return true;
            }
        }
        return false;
    }

    public final boolean dispatchTouchCancel(MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, quickRedirect, false, 186504);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        for (GestureHandler handler : this.handlers) {
            if (handler != null && handler.handleTouchCancel(motionEvent)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Despite the method name, this forwards to each handler's handleMoveBegin.
     */
    public final boolean dispatchFling(MoveGestureDetector detector) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{detector}, this, quickRedirect, false, 186510);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        for (GestureHandler handler : this.handlers) {
            if (handler != null && handler.handleMoveBegin(detector)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Despite the method name, this forwards the rotate detector to each handler's handleRotate.
     */
    public final boolean dispatchLongPress(RotateGestureDetector detector) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{detector}, this, quickRedirect, false, 186492);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        for (GestureHandler handler : this.handlers) {
            if (handler != null && handler.handleRotate(detector)) {
                return true;
            }
        }
        return false;
    }

    public final boolean dispatchFlingDistance(MoveGestureDetector detector, float distanceX, float distanceY) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{detector, distanceX, distanceY}, this, quickRedirect, false, 186500);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        for (GestureHandler handler : this.handlers) {
            if (handler != null && handler.handleMove(detector, distanceX, distanceY)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handlers get the scale first; the recorder's onScaleEnd is called only if the recorder's
     * onScale returned false.
     */
    public final boolean dispatchScale(ScaleGestureDetector scaleGestureDetector) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{scaleGestureDetector}, this, quickRedirect, false, 186501);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        for (GestureHandler handler : this.handlers) {
            if (handler != null && handler.handleScale(scaleGestureDetector)) {
                return true;
            }
        }
        // The recorder receives only the scale factor here but the whole detector in onScaleEnd.
        if (this.recorderGesture.onScale(scaleGestureDetector.getScaleFactor())) {
            return true;
        }
        return this.recorderGesture.onScaleEnd(scaleGestureDetector);
    }

    public final boolean dispatchDelta(float delta) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{delta}, this, quickRedirect, false, 186496);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        for (GestureHandler handler : this.handlers) {
            if (handler != null && handler.handleDelta(delta)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Forwards to each handler's handleFling; the recorder only sees flings that no handler
     * consumed.
     */
    public final boolean dispatchScroll(MotionEvent startEvent, MotionEvent currentEvent, float velocityX, float velocityY) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{startEvent, currentEvent, velocityX, velocityY}, this, quickRedirect, false, 186495);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        for (GestureHandler handler : this.handlers) {
            if (handler != null && handler.handleFling(startEvent, currentEvent, velocityX, velocityY)) {
                return true;
            }
        }
        // No slop test here, unlike handleHorizontalDrag: any fling whose horizontal displacement
        // exceeds its vertical one counts, for example dx 5 and dy 4.
        if (this.locked || Math.abs(startEvent.getX() - currentEvent.getX()) <= Math.abs(startEvent.getY() - currentEvent.getY())) {
            return false;
        }
        // A horizontal fling hands the accumulated swipe progress to the recorder and resets it.
        this.recorderGesture.onFling(velocityX, this.swipeProgress);
        this.swipeProgress = 0.0f;
        return true;
    }

    /**
     * Begins a scale gesture with the handlers and lets the recorder's onScaleBegin decide when
     * none claims it.
     */
    public final boolean onScaleDetected(ScaleGestureDetector scaleGestureDetector) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{scaleGestureDetector}, this, quickRedirect, false, 186506);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        for (GestureHandler handler : this.handlers) {
            if (handler != null && handler.handleScaleBegin(scaleGestureDetector)) {
                return true;
            }
        }
        return this.recorderGesture.onScaleBegin(scaleGestureDetector);
    }

    /**
     * Paging touch slop from ViewConfiguration, set once in the constructor and used as the
     * minimum horizontal travel for a swipe.
     */
    private int touchSlop;

    /**
     * Never intercepts, so touch events continue through the normal dispatch.
     */
    public final boolean shouldInterceptTouch(MotionEvent motionEvent) {
        return false;
    }

    /**
     * Clears the listener that the constructor installed, so the layout stops calling this
     * presenter.
     */
    public void disAttachView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 186507).isSupported) {
            return;
        }
        this.gestureView.setOnGestureListener(null);
    }

    /**
     * Every handler receives the raw event regardless of return values.
     */
    public final void forwardTouchEvent(MotionEvent motionEvent) {
        if (PatchProxy.proxy(new Object[]{motionEvent}, this, quickRedirect, false, 186490).isSupported) {
            return;
        }
        for (GestureHandler handler : this.handlers) {
            handler.handleTouchEvent(motionEvent);
        }
    }

    /**
     * Always returns true: when no handler takes the touch-up, the event goes to the recorder's
     * onTouch.
     */
    public final boolean dispatchTouchUp(MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, quickRedirect, false, 186491);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        for (GestureHandler handler : this.handlers) {
            if (handler != null && handler.handleTouchUp(motionEvent)) {
                return true;
            }
        }
        this.recorderGesture.onTouch(motionEvent);
        return true;
    }

    /**
     * Ends a move gesture on every handler; there is no early exit and no return value.
     */
    public final void forwardGesture(MoveGestureDetector detector) {
        if (PatchProxy.proxy(new Object[]{detector}, this, quickRedirect, false, 186503).isSupported) {
            return;
        }
        for (GestureHandler handler : this.handlers) {
            handler.handleMoveEnd(detector);
        }
    }

    /**
     * Keeps the listener before view setup so that later callbacks can reach the recorder.
     */
    public StickerGesturePresenter(LifecycleOwner lifecycleOwner, GestureListener gestureListener, View view) {
        this.recorderGesture = gestureListener;
        // The view is attached only when PatchProxy does not take over the call and the view is a
        // GestureLayout; otherwise gestureView stays unset.
        if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 186494).isSupported && view instanceof GestureLayout) {
            this.gestureView = (GestureLayout) view;
            this.gestureView.setOnGestureListener(this);
        }
        // Registers this presenter as an observer of the owner's lifecycle.
        lifecycleOwner.getLifecycle().addObserver(this);
        this.touchSlop = ViewConfiguration.get(AppServices.getContext()).getScaledPagingTouchSlop();
    }
}
