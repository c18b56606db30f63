/*
 * Image view that draws a rounded rectangular border over its image, at a size set from code.
 * setSize fixes the size and builds the border rectangle. onMeasure ignores the parent's
 * constraints and reports that size, and onDraw draws the image first and then strokes the
 * rectangle on top. setSize must run before the first draw, because the rectangle exists only
 * after it.
 */
package com.ss.android.ugc.aweme.shortvideo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.appcompat.widget.AppCompatImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.lancet.ViewHook;
import com.ss.android.ugc.tools.utils.DimenUtils;

public class VideoCoverFrameView extends AppCompatImageView {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Size forced by onMeasure. It stays 0 until setSize is called, so the view measures as empty
     * before then.
     */
    private int height = 0;
    private Paint paint = new Paint();
    /**
     * Border rectangle, inset by half the stroke width so the stroke's full width falls inside the
     * view.
     */
    private RectF rect;
    /**
     * Stroke width set at construction as 2dp converted to pixels; it fixes both the inset and the
     * corner radius.
     */
    private float strokeWidth;
    private int width = 0;

    private VideoCoverFrameView(Context context, int borderColor, int borderWidth) {
        super(context);
        this.paint.setStyle(Paint.Style.STROKE);
        // -1 as an ARGB int is opaque white.
        this.paint.setColor(-1);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(2)}, this, patchRedirect, false, 183658);
        float floatValue;
        if (result.isSupported) {
            floatValue = ((Float) result.result).floatValue();
        } else {
            floatValue = DimenUtils.dp2px(getContext(), 2.0f);
        }
        this.strokeWidth = floatValue;
        this.paint.setStrokeWidth(this.strokeWidth);
    }

    public VideoCoverFrameView(Context context) {
        this(context, 0, 0);
    }

    public final void setSize(int width2, int height2) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(width2), Integer.valueOf(height2)}, this, patchRedirect, false, 183653).isSupported) {
            this.width = width2;
            this.height = height2;
            // Example: a 6px stroke on a 100x60 view gives the rectangle (3, 3, 97, 57), so the
            // outer edge of the stroke meets the view's bounds.
            this.rect = new RectF(this.strokeWidth / 2.0f, this.strokeWidth / 2.0f, ((float) width2) - (this.strokeWidth / 2.0f), ((float) height2) - (this.strokeWidth / 2.0f));
            invalidate();
        }
    }

    public void onDetachedFromWindow() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 183657).isSupported) {
            // Detach hook: default detach handling, then the shared view hook.
            if (!PatchProxy.proxy(new Object[]{this}, null, DetachHook.patchRedirect, true, 183650).isSupported) {
                // Each layer runs only when its patch does not take the call, and ViewHook is
                // notified after the framework detach.
                if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 183655).isSupported) {
                    super.onDetachedFromWindow();
                }
                ViewHook.onViewDetached(this);
            }
        }
    }

    public void onDraw(Canvas canvas) {
        if (!PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 183656).isSupported) {
            super.onDraw(canvas);
            // The corner radius equals the stroke width in both directions.
            canvas.drawRoundRect(this.rect, this.strokeWidth, this.strokeWidth, this.paint);
        }
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, patchRedirect, false, 183652).isSupported) {
            // super runs first, as the measure contract expects, and its result is then overridden
            // by the fixed size.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(this.width, this.height);
        }
    }

    public void setColor(int color) {
        // Takes effect on the next draw, since no invalidate is requested here.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(color)}, this, patchRedirect, false, 183651).isSupported) {
            this.paint.setColor(color);
        }
    }

    public void setStrokeWidth(int width2) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(width2)}, this, patchRedirect, false, 183654).isSupported) {
            // Changes only the paint. The inset and corner radius keep using the width from the
            // constructor, and the new width shows on the next draw.
            this.paint.setStrokeWidth((float) width2);
        }
    }
}
