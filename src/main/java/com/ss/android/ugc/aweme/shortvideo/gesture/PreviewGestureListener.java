/*
 * Turns preview touch gestures into calls on a RecordControl, converting screen pixels into
 * fractions of the screen or of the video frame. Most handlers first offer their arguments to
 * PatchProxy and return the proxied result when one is supported; otherwise they run their own
 * logic. Down and up report the touch position and arm or disarm anchorPending, and the next
 * scroll seeds the anchor from its start event before sending position and per-event movement
 * through setCropRect. Pinches send step-by-step scale ratios, moves send negated velocity, and
 * taps go through toNormalized into video-relative coordinates. updateFocusPoint must run before
 * any division by screenHeight, since only it sets that field.
 */
package com.ss.android.ugc.aweme.shortvideo.gesture;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.bytedance.creativex.recorder.gesture.GestureHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.asve.gesture.detector.MoveGestureDetector;
import com.ss.android.ugc.aweme.adaptation.util.AdaptationUtils;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;
import com.ss.android.ugc.aweme.port.in.AppServices;
import com.ss.android.ugc.aweme.shortvideo.DisplayUtils;
import com.ss.android.ugc.aweme.shortvideo.recordcallback.RecordControl;

public final class PreviewGestureListener extends GestureHandler {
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
     * Set by handleDown and cleared by handleUp or by the first scroll, which then takes the
     * anchor from the gesture's start event.
     */
    private boolean anchorPending;
    /**
     * Last pan position in raw screen pixels; each pan delta is measured from it, and it then
     * moves to the new scroll point.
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
    private final RecordControl controller;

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
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{e1, e2, Float.valueOf(distanceX), Float.valueOf(distanceY)}, this, patchRedirect, false, 171233);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Only the first scroll after a down reads e1; later scrolls chain from the previous e2
        // through the anchor.
        if (this.anchorPending) {
            this.anchor.x = e1.getX();
            this.anchor.y = e1.getY();
            this.anchorPending = false;
        }
        float x = e2.getX();
        float anchorX = this.anchor.x;
        float y = e2.getY();
        float anchorY = this.anchor.y;
        updateFocusPoint(e2.getX(), e2.getY());
        RecordControl recordControl = this.controller;
        // Position is the focus point as screen fractions; the delta is raw movement since the
        // last event, e.g. anchor x 100 to x 154 on a 1080-wide screen gives 0.05. Raw coordinates
        // suffice for the delta because the top offset would cancel.
        recordControl.setCropRect(this.focusPoint.x / ((float) this.sideMargin), this.focusPoint.y / ((float) this.screenHeight), (x - anchorX) / ((float) this.sideMargin), (y - anchorY) / ((float) this.screenHeight), 1.0f);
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
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(velocityX)}, this, patchRedirect, false, 171225);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Velocity is negated before passing; handleMoveEnd makes the same call, so the final
        // velocity is sent as well.
        this.controller.setCenter(-velocityX, 6.0f);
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
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{detector}, this, patchRedirect, false, 171234);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        this.scale *= detector.getScaleFactor();
        // Sends only this step's change: with factors 1.1 then 1.2, scale goes 1.1 then 1.32 and
        // the ratios sent are 1.1 and 1.32 / 1.1 = 1.2.
        this.controller.setPan(this.scale / this.lastScale, 3.0f);
        this.lastScale = this.scale;
        return true;
    }

    @Override // com.bytedance.creativex.recorder.gesture.GestureHandler
    public final boolean handleSingleTap(MotionEvent e) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{e}, this, patchRedirect, false, 171231);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        updateFocusPoint(e.getX(), e.getY());
        // Tap positions go out as fractions of the video frame, whereas touch and pan positions
        // are fractions of the screen.
        PointF normalized = toNormalized(this.focusPoint.x, this.focusPoint.y);
        this.controller.setPosition(normalized.x, normalized.y);
        return true;
    }

    @Override // com.bytedance.creativex.recorder.gesture.GestureHandler
    public final boolean handleMoveEnd(float velocityX) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(velocityX)}, this, patchRedirect, false, 171228);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        this.controller.setCenter(-velocityX, 6.0f);
        return true;
    }

    @Override // com.bytedance.creativex.recorder.gesture.GestureHandler
    public final boolean handleDoubleTap(MotionEvent e) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{e}, this, patchRedirect, false, 171229);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        updateFocusPoint(e.getX(), e.getY());
        PointF normalized = toNormalized(this.focusPoint.x, this.focusPoint.y);
        RecordControl recordControl = this.controller;
        // With no controller the double tap does nothing but is still reported as handled.
        if (recordControl != null) {
            recordControl.setSize(normalized.x, normalized.y);
        }
        return true;
    }

    @Override // com.bytedance.creativex.recorder.gesture.GestureHandler
    public final boolean handleDown(MotionEvent e) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{e}, this, patchRedirect, false, 171226);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        updateFocusPoint(e.getX(), e.getY());
        // Reports the press with code 0 and the position as screen fractions, then arms
        // anchorPending so the next scroll re-seeds the anchor.
        this.controller.applyFilter(0, this.focusPoint.x / ((float) this.sideMargin), this.focusPoint.y / ((float) this.screenHeight), 0);
        this.anchorPending = true;
        return false;
    }

    @Override // com.bytedance.creativex.recorder.gesture.GestureHandler
    public final boolean handleUp(MotionEvent e) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{e}, this, patchRedirect, false, 171232);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        updateFocusPoint(e.getX(), e.getY());
        // Same report as handleDown but with code 2; anchorPending is cleared in case no scroll
        // consumed it.
        this.controller.applyFilter(2, this.focusPoint.x / ((float) this.sideMargin), this.focusPoint.y / ((float) this.screenHeight), 0);
        this.anchorPending = false;
        return false;
    }

    // Refreshes the screen height and shifts the point up by the top offset.
    private final void updateFocusPoint(float x, float y) {
        if (!PatchProxy.proxy(new Object[]{Float.valueOf(x), Float.valueOf(y)}, this, patchRedirect, false, 171227).isSupported) {
            // Read on every call, so a changed screen height is picked up by the next event.
            this.screenHeight = AdaptationUtils.getScreenHeight();
            int topOffset = AdaptationUtils.getTopOffset();
            this.focusPoint.set(x, y);
            this.focusPoint.offset(0.0f, (float) (-topOffset));
        }
    }

    // Maps a screen point to coordinates relative to the video size, with the screen centred horizontally.
    private final PointF toNormalized(float x, float y) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(x), Float.valueOf(y)}, this, patchRedirect, false, 171230);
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

    public final PreviewGestureListener setVideoSize(int width, int height) {
        // A zero width or height is ignored and the previous size kept, so toNormalized never
        // divides by a zero set here; returns this for chaining.
        if (width == 0 || height == 0) {
            return this;
        }
        this.videoWidth = width;
        this.videoHeight = height;
        return this;
    }

    public PreviewGestureListener(RecordControl recordControl) {
        this.controller = recordControl;
        // Screen width and the configured video size are read once here; afterwards only
        // setVideoSize changes the video size.
        this.sideMargin = DisplayUtils.getScreenWidth(AppServices.getApplication());
        this.videoWidth = AppContextHolder.videoConfig.getVideoWidth();
        this.videoHeight = AppContextHolder.videoConfig.getVideoHeight();
    }
}
