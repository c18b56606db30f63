/*
 * Turns recorder touch gestures into calls on an EffectGestureController, converting screen pixels
 * into fractions of the screen or of the video frame. Most handlers first offer their arguments to
 * PatchProxy and return the proxied result when one is supported. Single-pointer down, scroll and
 * up report touch codes and pan movement, with anchorPending telling the first scroll to seed the
 * anchor from the gesture start; pinches send step ratios, moves send negated velocity, and taps
 * go through toNormalized. A second finger takes a parallel path through the pointer handlers,
 * which act only when exactly two pointers are down, read pointer index 1 and add dispatchOffset;
 * they share anchor, anchorPending and lastX with the single-pointer path. updateFocusPoint must
 * run before any division by screenHeight, since only it sets that field.
 */
package com.ss.android.ugc.aweme.shortvideo.gesture;

import android.graphics.PointF;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.bytedance.creativex.recorder.gesture.GestureHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.asve.gesture.detector.MoveGestureDetector;
import com.ss.android.ugc.asve.recorder.effect.EffectGestureController;
import com.ss.android.ugc.aweme.adaptation.util.AdaptationUtils;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;
import com.ss.android.ugc.aweme.port.in.AppServices;
import com.ss.android.ugc.aweme.shortvideo.DisplayUtils;
import com.ss.android.vesdk.TouchPoint;

public final class RecorderGestureListener extends GestureHandler {
    /**
     * Static redirect target checked by PatchProxy.proxy at the top of most methods; the int
     * passed beside it differs per method.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * scale is the product of all scale factors in the current pinch and lastScale its value at
     * the previous step; both return to 1 when the pinch ends.
     */
    private float lastScale = 1.0f;
    private float scale = 1.0f;
    private float lastX;
    /**
     * Armed by handleDown and handlePointerDown, cleared by the up handlers or by the first scroll
     * or pointer move that seeds the anchor.
     */
    private boolean anchorPending;
    /**
     * Last pan position in pixels, offset-adjusted on the pointer path; each pan delta is measured
     * from it, and it then moves to the new point.
     */
    private PointF anchor = new PointF(-2.0f, -2.0f);
    /**
     * Holds the screen width in pixels from DisplayUtils; x positions and x pan deltas are divided
     * by it.
     */
    private int sideMargin;
    /**
     * Zero until updateFocusPoint first runs, so every division by it has to follow that call.
     */
    private int screenHeight;
    private int videoHeight;
    private int videoWidth;
    /**
     * Reused for every event; holds the latest touch with the top offset subtracted from y.
     */
    private PointF focusPoint = new PointF();
    /**
     * Pointer 1's raw coordinates at the last two-pointer down, stored without dispatchOffset;
     * handlePointerMove adds the current offset when it seeds the anchor.
     */
    private Pair<Float, Float> lastPoint;
    private final EffectGestureController recorder;

    @Override // com.bytedance.creativex.recorder.gesture.GestureHandler
    public final boolean shouldInterceptTouch() {
        return false;
    }

    @Override // com.bytedance.creativex.recorder.gesture.GestureHandler
    public final boolean shouldInterceptMultiTouch() {
        return false;
    }

    @Override // com.bytedance.creativex.recorder.gesture.GestureHandler
    public final boolean handleMoveBegin(MoveGestureDetector detectorResult) {
        return true;
    }

    @Override // com.bytedance.creativex.recorder.gesture.GestureHandler
    public final boolean handleScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // When PatchProxy supports a replacement for this call, its result is returned and none of
        // the logic below runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{e1, e2, Float.valueOf(distanceX), Float.valueOf(distanceY)}, this, patchRedirect, false, 171223);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (this.anchorPending) {
            // Falls back to e2 when there is no start event, in which case the first delta comes
            // out as zero.
            MotionEvent start = e1 != null ? e1 : e2;
            this.anchor.x = start.getX();
            this.anchor.y = start.getY();
            this.anchorPending = false;
        }
        float x = e2.getX();
        float anchorX = this.anchor.x;
        float y = e2.getY();
        float anchorY = this.anchor.y;
        updateFocusPoint(e2.getX(), e2.getY());
        // Position is the focus point as screen fractions; the delta is raw movement since the
        // last event, e.g. anchor x 100 to x 154 on a 1080-wide screen gives 0.05. Raw coordinates
        // suffice for the delta because the top offset would cancel.
        this.recorder.processPanEvent(this.focusPoint.x / ((float) this.sideMargin), this.focusPoint.y / ((float) this.screenHeight), (x - anchorX) / ((float) this.sideMargin), (y - anchorY) / ((float) this.screenHeight), 1.0f);
        // Moving the anchor makes the next delta incremental rather than the total since the touch
        // began.
        this.anchor.x = e2.getX();
        this.anchor.y = e2.getY();
        if (e1 != null && e1.getX() != this.lastX) {
            this.lastX = e1.getX();
        }
        return true;
    }

    @Override // com.bytedance.creativex.recorder.gesture.GestureHandler
    public final boolean handleFling(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    @Override // com.bytedance.creativex.recorder.gesture.GestureHandler
    public final boolean handleMove(float velocityX) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(velocityX)}, this, patchRedirect, false, 171214);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Velocity is negated before passing; handleMoveEnd makes the same call, so the final
        // velocity is sent as well.
        this.recorder.processMoveEvent(-velocityX, 6.0f);
        return true;
    }

    @Override // com.bytedance.creativex.recorder.gesture.GestureHandler
    public final boolean handleScaleEnd(float velocityX) {
        // Resetting both keeps the next pinch from starting with the product of earlier factors.
        this.lastScale = 1.0f;
        this.scale = 1.0f;
        return true;
    }

    @Override // com.bytedance.creativex.recorder.gesture.GestureHandler
    public final boolean handleScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override // com.bytedance.creativex.recorder.gesture.GestureHandler
    public final boolean handleScale(ScaleGestureDetector detector) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{detector}, this, patchRedirect, false, 171224);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        this.scale *= detector.getScaleFactor();
        // Sends only this step's change: with factors 1.1 then 1.2, scale goes 1.1 then 1.32 and
        // the ratios sent are 1.1 and 1.32 / 1.1 = 1.2.
        this.recorder.processScaleEvent(this.scale / this.lastScale, 3.0f);
        this.lastScale = this.scale;
        return true;
    }

    @Override // com.bytedance.creativex.recorder.gesture.GestureHandler
    public final boolean handleSingleTap(MotionEvent e) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{e}, this, patchRedirect, false, 171211);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        updateFocusPoint(e.getX(), e.getY());
        // Tap positions go out as fractions of the video frame, whereas touch and pan positions
        // are fractions of the screen.
        PointF normalized = toNormalized(this.focusPoint.x, this.focusPoint.y);
        this.recorder.processTapEvent(normalized.x, normalized.y);
        return true;
    }

    @Override // com.bytedance.creativex.recorder.gesture.GestureHandler
    public final boolean handleMoveEnd(float velocityX) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(velocityX)}, this, patchRedirect, false, 171219);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        this.recorder.processMoveEvent(-velocityX, 6.0f);
        return true;
    }

    @Override // com.bytedance.creativex.recorder.gesture.GestureHandler
    public final boolean handleDoubleTap(MotionEvent e) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{e}, this, patchRedirect, false, 171221);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        updateFocusPoint(e.getX(), e.getY());
        PointF normalized = toNormalized(this.focusPoint.x, this.focusPoint.y);
        EffectGestureController recorder = this.recorder;
        // With no recorder the double tap does nothing but is still reported as handled.
        if (recorder != null) {
            recorder.processDoubleTapEvent(normalized.x, normalized.y);
        }
        return true;
    }

    @Override // com.bytedance.creativex.recorder.gesture.GestureHandler
    public final boolean handleDown(MotionEvent e) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{e}, this, patchRedirect, false, 171216);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        updateFocusPoint(e.getX(), e.getY());
        // Reports the press with code 0 and the position as screen fractions, then arms
        // anchorPending so the next scroll re-seeds the anchor.
        this.recorder.processTouchEvent(0, this.focusPoint.x / ((float) this.sideMargin), this.focusPoint.y / ((float) this.screenHeight), 0);
        this.anchorPending = true;
        return false;
    }

    @Override // com.bytedance.creativex.recorder.gesture.GestureHandler
    public final boolean handleUp(MotionEvent e) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{e}, this, patchRedirect, false, 171212);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        updateFocusPoint(e.getX(), e.getY());
        // Same report as handleDown but with code 2; anchorPending is cleared in case no scroll
        // consumed it.
        this.recorder.processTouchEvent(2, this.focusPoint.x / ((float) this.sideMargin), this.focusPoint.y / ((float) this.screenHeight), 0);
        this.anchorPending = false;
        return false;
    }

    @Override // com.bytedance.creativex.recorder.gesture.GestureHandler
    public final void onTouchPoint(TouchPoint rect, MotionEvent e) {
        if (PatchProxy.proxy(new Object[]{rect, e}, this, patchRedirect, false, 171220).isSupported) {
            return;
        }
        // Base handling runs first, while rect still holds pixels, because the lines below
        // overwrite rect's x and y in place.
        super.onTouchPoint(rect, e);
        updateFocusPoint(rect.x, rect.y);
        // Converts to screen fractions, e.g. x 540 on a 1080-wide screen gives 0.5, and y 500 with
        // a top offset of 100 on a 2000-high screen gives 0.2.
        rect.x = this.focusPoint.x / ((float) this.sideMargin);
        rect.y = this.focusPoint.y / ((float) this.screenHeight);
        // The pointer count goes along so the recorder can tell one finger from several.
        this.recorder.processTouchPoint(rect, e.getPointerCount());
    }

    @Override // com.bytedance.creativex.recorder.gesture.GestureHandler
    public final void handlePointerTap(MotionEvent e, int[] dispatchOffset) {
        if (PatchProxy.proxy(new Object[]{e, dispatchOffset}, this, patchRedirect, false, 171215).isSupported) {
            return;
        }
        // Only a two-pointer event is handled; pointer index 1 is read, with dispatchOffset added
        // to its x and y before conversion.
        if (e.getPointerCount() != 2) {
            return;
        }
        updateFocusPoint(e.getX(1) + ((float) dispatchOffset[0]), e.getY(1) + ((float) dispatchOffset[1]));
        PointF normalized = toNormalized(this.focusPoint.x, this.focusPoint.y);
        this.recorder.processTapEvent(normalized.x, normalized.y);
    }

    @Override // com.bytedance.creativex.recorder.gesture.GestureHandler
    public final void handlePointerDown(MotionEvent e, int[] dispatchOffset) {
        if (PatchProxy.proxy(new Object[]{e, dispatchOffset}, this, patchRedirect, false, 171213).isSupported) {
            return;
        }
        if (e.getPointerCount() != 2) {
            return;
        }
        updateFocusPoint(e.getX(1) + ((float) dispatchOffset[0]), e.getY(1) + ((float) dispatchOffset[1]));
        // Mirrors handleDown for the second finger, reporting code 0 and arming anchorPending for
        // the next pointer move.
        this.recorder.processTouchEvent(0, this.focusPoint.x / ((float) this.sideMargin), this.focusPoint.y / ((float) this.screenHeight), 0);
        this.anchorPending = true;
        // Stored without dispatchOffset, because the offset in effect at the next move is added
        // when the anchor is seeded.
        this.lastPoint = new Pair<>(Float.valueOf(e.getX(1)), Float.valueOf(e.getY(1)));
    }

    @Override // com.bytedance.creativex.recorder.gesture.GestureHandler
    public final void handlePointerUp(MotionEvent e, int[] dispatchOffset) {
        if (PatchProxy.proxy(new Object[]{e, dispatchOffset}, this, patchRedirect, false, 171210).isSupported) {
            return;
        }
        if (e.getPointerCount() != 2) {
            return;
        }
        updateFocusPoint(e.getX(1) + ((float) dispatchOffset[0]), e.getY(1) + ((float) dispatchOffset[1]));
        // Mirrors handleUp for the second finger with code 2.
        this.recorder.processTouchEvent(2, this.focusPoint.x / ((float) this.sideMargin), this.focusPoint.y / ((float) this.screenHeight), 0);
        this.anchorPending = false;
    }

    @Override // com.bytedance.creativex.recorder.gesture.GestureHandler
    public final void handlePointerFling(MotionEvent e, int[] dispatchOffset) {
    }

    @Override // com.bytedance.creativex.recorder.gesture.GestureHandler
    public final void handlePointerMove(MotionEvent e, int[] dispatchOffset) {
        if (PatchProxy.proxy(new Object[]{e, dispatchOffset}, this, patchRedirect, false, 171217).isSupported) {
            return;
        }
        if (e.getPointerCount() != 2) {
            return;
        }
        // With lastPoint still null the anchor keeps its previous value and anchorPending stays
        // set until a move finds a stored point.
        if (this.anchorPending) {
            Pair<Float, Float> pair = this.lastPoint;
            if (pair != null) {
                this.anchor.x = ((Number) pair.first).floatValue() + ((float) dispatchOffset[0]);
                this.anchor.y = ((Number) this.lastPoint.second).floatValue() + ((float) dispatchOffset[1]);
                this.anchorPending = false;
            }
        }
        float x = e.getX(1) + ((float) dispatchOffset[0]);
        float anchorX = this.anchor.x;
        float y = e.getY(1) + ((float) dispatchOffset[1]);
        float anchorY = this.anchor.y;
        updateFocusPoint(e.getX(1) + ((float) dispatchOffset[0]), e.getY(1) + ((float) dispatchOffset[1]));
        // Same pan report as handleScroll, built from pointer 1 plus the offset, so both the delta
        // and the position share one coordinate space.
        this.recorder.processPanEvent(this.focusPoint.x / ((float) this.sideMargin), this.focusPoint.y / ((float) this.screenHeight), (x - anchorX) / ((float) this.sideMargin), (y - anchorY) / ((float) this.screenHeight), 1.0f);
        // Chains the anchor to this event so the next pointer move sends only the new movement.
        this.anchor.x = e.getX(1) + ((float) dispatchOffset[0]);
        this.anchor.y = e.getY(1) + ((float) dispatchOffset[1]);
        Pair<Float, Float> pair2 = this.lastPoint;
        // lastX follows the stored down point's x plus the current offset and is rewritten only
        // when that value differs.
        if (pair2 != null && ((Number) pair2.first).floatValue() + ((float) dispatchOffset[0]) != this.lastX) {
            this.lastX = ((Number) this.lastPoint.first).floatValue() + ((float) dispatchOffset[0]);
        }
    }

    // Refreshes the screen height and shifts the point up by the top offset.
    private final void updateFocusPoint(float x, float y) {
        if (!PatchProxy.proxy(new Object[]{Float.valueOf(x), Float.valueOf(y)}, this, patchRedirect, false, 171218).isSupported) {
            this.screenHeight = AdaptationUtils.getScreenHeight();
            int topOffset = AdaptationUtils.getTopOffset();
            this.focusPoint.set(x, y);
            this.focusPoint.offset(0.0f, (float) (-topOffset));
        }
    }

    // Maps a screen point to coordinates relative to the video size, with the screen centred horizontally.
    private final PointF toNormalized(float x, float y) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(x), Float.valueOf(y)}, this, patchRedirect, false, 171222);
        if (proxy.isSupported) {
            return (PointF) proxy.result;
        }
        // Half the gap between video width and screen width, truncated toward zero: with video 720
        // and screen 1080 it is -180, so x 540 maps to (540 - 180) / 720 = 0.5, and y 640 on a
        // 1280-high video maps to 0.5.
        int i = (this.videoWidth - this.sideMargin) / 2;
        PointF pointF = new PointF();
        pointF.x = (x + ((float) i)) / ((float) this.videoWidth);
        pointF.y = y / ((float) this.videoHeight);
        return pointF;
    }

    public final RecorderGestureListener setVideoSize(int width, int height) {
        // A zero width or height is ignored and the previous size kept, so toNormalized never
        // divides by a zero set here; returns this for chaining.
        if (width == 0 || height == 0) {
            return this;
        }
        this.videoWidth = width;
        this.videoHeight = height;
        return this;
    }

    public RecorderGestureListener(EffectGestureController recorder) {
        this.recorder = recorder;
        // Screen width and the configured video size are read once here; afterwards only
        // setVideoSize changes the video size.
        this.sideMargin = DisplayUtils.getScreenWidth(AppServices.getApplication());
        this.videoWidth = AppContextHolder.videoConfig.getVideoWidth();
        this.videoHeight = AppContextHolder.videoConfig.getVideoHeight();
    }
}
