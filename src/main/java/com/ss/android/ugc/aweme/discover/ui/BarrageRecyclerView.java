/*
 * A RecyclerView that fades its top and bottom edges to transparent and reports the end of a touch
 * gesture to an ActionMoveCallback. setupFadeEdges installs an item decoration. Its onDraw opens
 * an offscreen layer before the children are drawn, and its onDrawOver masks both edge strips with
 * DST_IN gradients and then restores that layer. The layerId field carries the save count between
 * those two calls. dispatchTouchEvent tracks touchDown and moved across a gesture, and on a
 * cancel, or on an up after movement, it calls scheduleScroll with 0 or 1000 ms.
 * onInterceptTouchEvent stops a running fling when a new finger goes down.
 */
package com.ss.android.ugc.aweme.discover.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader.TileMode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BarrageRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Masking paint for the bottom strip. It stays null until setupFadeEdges runs, and only the
     * decoration reads it.
     */
    Paint bottomPaint;
    /**
     * Receives scroll requests from dispatchTouchEvent. It must be set through
     * setOnActionMoveCallback before a cancel or a dragged up arrives, because those paths call it
     * directly.
     */
    ActionMoveCallback callback;
    /**
     * 淡入淡出边缘渐变高度
     */
    int fadeHeight = (int) UIUtils.dip2Px(getContext(), 8.0f);
    /**
     * 渐变器
     */
    public LinearGradient fadeGradient;
    /**
     * Decoration added by the last setupFadeEdges call. It is kept so that a repeated call removes
     * it first, instead of stacking a second layer and mask.
     */
    private ItemDecoration itemDecoration;
    /**
     * Save count returned by saveLayer in the decoration's onDraw, consumed by restoreToCount in
     * onDrawOver of the same frame.
     */
    public int layerId;
    /**
     * Set by any ACTION_MOVE. An ACTION_UP schedules a scroll only when this is true, so a plain
     * tap leaves the callback untouched.
     */
    boolean moved;
    /**
     * When true, every dispatched event asks the parent not to intercept, and an up after a drag
     * waits 1000 ms before the scroll instead of 0.
     */
    public boolean disallowParentIntercept = true;
    /**
     * Masking paint for the top strip, paired with bottomPaint and created in setupFadeEdges.
     */
    Paint topPaint;
    /**
     * Set on ACTION_DOWN and cleared together with moved on a cancel or a dragged up.
     */
    boolean touchDown;

    public BarrageRecyclerView(Context context) {
        this(context, null);
    }

    public BarrageRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 淡入淡出边缘
     * @param height 顶部渐变高度
     */
    public final void setupFadeEdges(float height) {
        // When the PatchProxy redirect handles the call, the body is skipped and no paints or
        // decoration are created.
        if (PatchProxy.proxy(new Object[]{Float.valueOf(height)}, this, patchRedirect, false, 88884).isSupported) {
            return;
        }
        // Fresh paints are created on each call. Both use DST_IN, so only the alpha of the drawn
        // gradient is kept in the destination: transparent stops erase list pixels and black stops
        // keep them.
        Paint topPaint = new Paint();
        this.topPaint = topPaint;
        Paint bottomPaint = new Paint();
        this.bottomPaint = bottomPaint;
        PorterDuffXfermode topMode = new PorterDuffXfermode(Mode.DST_IN);
        PorterDuffXfermode bottomMode = new PorterDuffXfermode(Mode.DST_IN);
        topPaint.setXfermode(topMode);
        bottomPaint.setXfermode(bottomMode);
        TileMode tileMode = TileMode.CLAMP;
        // Top mask runs from transparent at y=0 to black at y=height; e.g. height 24 fades the
        // first 24 px of the list from invisible to fully visible.
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, height, new int[]{Color.TRANSPARENT, Color.BLACK}, null, tileMode);
        this.fadeGradient = linearGradient;
        // Removing the previous decoration keeps exactly one saveLayer and restore pair per frame
        // when setupFadeEdges is called more than once.
        if (this.itemDecoration != null) {
            removeItemDecoration(this.itemDecoration);
        }
        this.itemDecoration = new ItemDecoration() {
            public ChangeQuickRedirect patchRedirect;

            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 88879).isSupported) {
                    return;
                }
                super.getItemOffsets(outRect, view, parent, state);
            }

            public void onDraw(Canvas canvas, RecyclerView parent, State state) {
                if (PatchProxy.proxy(new Object[]{canvas, parent, state}, this, patchRedirect, false, 88878).isSupported) {
                    return;
                }
                super.onDraw(canvas, parent, state);
                // Opens a layer the size of the list before the children draw. The DST_IN masks in
                // onDrawOver then affect only the list contents, not whatever lies behind the
                // view.
                BarrageRecyclerView.this.layerId = canvas.saveLayer(0.0f, 0.0f, (float) parent.getWidth(), (float) parent.getHeight(), null, Canvas.ALL_SAVE_FLAG);
            }

            public void onDrawOver(Canvas canvas, RecyclerView parent, State state) {
                if (PatchProxy.proxy(new Object[]{canvas, parent, state}, this, patchRedirect, false, 88880).isSupported) {
                    return;
                }
                super.onDrawOver(canvas, parent, state);
                // Modes are reapplied every frame because the end of this method clears them from
                // both paints.
                BarrageRecyclerView.this.topPaint.setXfermode(topMode);
                BarrageRecyclerView.this.topPaint.setShader(BarrageRecyclerView.this.fadeGradient);
                BarrageRecyclerView.this.bottomPaint.setXfermode(bottomMode);
                // Bottom mask is rebuilt each frame from the current height. It runs from
                // transparent at the bottom edge to black fadeHeight px (8 dp) above it; e.g. a
                // 600 px list with fadeHeight 24 fades rows 576 to 600.
                BarrageRecyclerView.this.bottomPaint.setShader(new LinearGradient(0.0f, (float) parent.getHeight(), 0.0f, (float) (parent.getHeight() - BarrageRecyclerView.this.fadeHeight), new int[]{Color.TRANSPARENT, Color.BLACK}, null, TileMode.CLAMP));
                // Top strip ends at the height argument captured from setupFadeEdges, not at
                // fadeHeight, so the two edges can fade over different distances.
                canvas.drawRect(0.0f, 0.0f, (float) parent.getRight(), height, BarrageRecyclerView.this.topPaint);
                canvas.drawRect(0.0f, (float) (parent.getHeight() - BarrageRecyclerView.this.fadeHeight), (float) parent.getRight(), (float) parent.getHeight(), BarrageRecyclerView.this.bottomPaint);
                BarrageRecyclerView.this.topPaint.setXfermode(null);
                BarrageRecyclerView.this.bottomPaint.setXfermode(null);
                // Composites the masked layer back onto the canvas. It must pair with the
                // saveLayer in onDraw, which is why layerId is shared through the outer view.
                canvas.restoreToCount(BarrageRecyclerView.this.layerId);
            }
        };
        addItemDecoration(this.itemDecoration);
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, patchRedirect, false, 88881);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        int action = ev.getAction();
        // The request is made on every event, not only on down, so the parent keeps being blocked
        // throughout the gesture.
        if (this.disallowParentIntercept) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (action == MotionEvent.ACTION_DOWN) {
            this.touchDown = true;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            this.moved = true;
        }
        // A cancelled gesture resets both flags and requests an immediate scroll whether or not
        // the finger moved.
        if (action == MotionEvent.ACTION_CANCEL) {
            this.touchDown = false;
            this.moved = false;
            this.callback.scheduleScroll(Long.valueOf(0));
        }
        // An up with no prior movement is a tap and triggers no callback. After a drag, the delay
        // is 1000 ms while the parent is blocked, and 0 otherwise.
        if (action == MotionEvent.ACTION_UP && this.moved) {
            this.touchDown = false;
            this.moved = false;
            if (this.disallowParentIntercept) {
                this.callback.scheduleScroll(Long.valueOf(1000));
            } else {
                this.callback.scheduleScroll(Long.valueOf(0));
            }
        }
        // The super result is discarded and true is returned, so the parent always sees the event
        // as consumed.
        super.dispatchTouchEvent(ev);
        return true;
    }

    public boolean onInterceptTouchEvent(MotionEvent e) {
        boolean settling;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{e}, this, patchRedirect, false, 88882);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Settling means a fling or smooth scroll is still running.
        if (getScrollState() == SCROLL_STATE_SETTLING) {
            settling = true;
        } else {
            settling = false;
        }
        // super still runs for every action so RecyclerView keeps its own touch tracking. Its
        // result is dropped and this view never intercepts touches from its children.
        super.onInterceptTouchEvent(e);
        if (e.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // A down during a fling clears the parent request made in dispatchTouchEvent and halts the
        // fling, so the touch catches the list where it is.
        if (settling) {
            getParent().requestDisallowInterceptTouchEvent(false);
            stopScroll();
        }
        return false;
    }

    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 88883);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Replaces any earlier callback; dispatchTouchEvent calls it on a cancel and on a dragged up.
     */
    public void setOnActionMoveCallback(ActionMoveCallback callback) {
        this.callback = callback;
    }
}
