/*
 * Draws a text view whose background is a drawable clipped to a right-pointing arrow, mirrored in
 * right-to-left layouts, with the normal text drawn on top. onDraw builds an arrow mask bitmap and
 * paints the drawable into a second bitmap. It then composites them with SRC_IN so the drawable
 * survives only inside the mask, and recycles both bitmaps on every draw. The tip depth comes from
 * dpToPx, and the Path field is reused across draws.
 */
package com.ss.android.ugc.aweme.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.utils.RtlUtils;

public class GoLiveTextView extends DmtTextView {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created lazily and reset before each mask is built.
     */
    private Path path;

    public GoLiveTextView(Context context) {
        super(context);
    }

    public GoLiveTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public GoLiveTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    // Always converts 10dp; the argument is not used.
    private int dpToPx(float dp) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Float.valueOf(10.0f)}, this, patchRedirect, false, 201225);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Rounds to the nearest pixel: at density 3.0, 10 * 3 + 0.5 = 30.5, truncated to 30.
        return (int) ((getResources().getDisplayMetrics().density * 10.0f) + 0.5f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Bitmap bitmap;
        // Two hooks are checked: a supported result on the first skips all drawing including the
        // text, while the second skips only the custom background and still draws the text.
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 201226).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 201224).isSupported) {
            int width = getWidth();
            int height = getHeight();
            // A supported result here supplies the mask bitmap in place of the arrow built below.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(width), Integer.valueOf(height)}, this, patchRedirect, false, 201227);
            if (proxyResult.isSupported) {
                bitmap = (Bitmap) proxyResult.result;
            } else {
                if (this.path == null) {
                    this.path = new Path();
                }
                this.path.reset();
                // Arrow-shaped mask pointing to the right
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas maskCanvas = new Canvas(bitmap);
                // After reset the path starts at the top-left corner, then runs to bottom-left,
                // along the bottom to 10dp short of the right edge, to the tip at mid-height, and
                // back across the top. Example: width 200, height 60, 10dp = 30px gives (0,60),
                // (170,60), (200,30), (170,0), (0,0).
                this.path.lineTo(0.0f, (float) getHeight());
                this.path.lineTo((float) (getWidth() - dpToPx(10.0f)), (float) getHeight());
                this.path.lineTo((float) getWidth(), (float) (getHeight() / 2));
                this.path.lineTo((float) (getWidth() - dpToPx(10.0f)), 0.0f);
                this.path.lineTo(0.0f, 0.0f);
                this.path.close();
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // Only the mask's alpha matters later, since SRC_IN keeps background pixels by
                // destination alpha; any opaque colour would do.
                paint.setColor(Color.GREEN);
                maskCanvas.drawPath(this.path, paint);
                if (RtlUtils.isRtl(getContext())) {
                    Matrix matrix = new Matrix();
                    // Flips horizontally so the tip points left; the flipped copy replaces the
                    // mask.
                    matrix.postScale(-1.0f, 1.0f);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, getWidth(), getHeight(), matrix, true);
                }
            }
            // The drawable is stretched over the view's full bounds before masking.
            Drawable drawable = getResources().getDrawable(2130838316);
            Bitmap backgroundBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas backgroundCanvas = new Canvas(backgroundBitmap);
            drawable.setBounds(0, 0, backgroundCanvas.getWidth(), backgroundCanvas.getHeight());
            drawable.draw(backgroundCanvas);
            Paint layerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            layerPaint.setStyle(Paint.Style.FILL);
            layerPaint.setColor(Color.GREEN);
            layerPaint.setFilterBitmap(true);
            // An offscreen layer makes SRC_IN blend against the mask drawn just before it rather
            // than against whatever lies behind the view.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                setLayerType(LAYER_TYPE_SOFTWARE, null);
            } else {
                setLayerType(LAYER_TYPE_HARDWARE, layerPaint);
            }
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, layerPaint);
            // Keeps background pixels only where the mask drew, giving the arrow-shaped
            // background.
            layerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(backgroundBitmap, 0.0f, 0.0f, layerPaint);
            // Both bitmaps are created anew on every draw, so they are released here once
            // composited.
            if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                backgroundBitmap.recycle();
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        // Text is drawn last so it sits above the masked background.
        super.onDraw(canvas);
    }
}
