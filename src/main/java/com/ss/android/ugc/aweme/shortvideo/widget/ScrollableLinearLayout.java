/*
 * Measures its children as one row without size limits and reports a width of at least the offered
 * width plus extraSpace, so the content can be wider than its parent. onMeasure defers to
 * measureContent. That method sums the child widths, takes the tallest child as the height, and
 * never calls LinearLayout's own measuring.
 */
package com.ss.android.ugc.aweme.shortvideo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ScrollableLinearLayout extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Width added to the offered width when the width spec is bounded. It defaults to 0, and a
     * change shows only after the next measure pass.
     */
    public int extraSpace;

    public ScrollableLinearLayout(Context context) {
        super(context);
    }

    public ScrollableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollableLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void measureContent(int widthMeasureSpec, int heightMeasureSpec) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, patchRedirect, false, 183492).isSupported) {
            int inputsWidth = 0;
            int inputsHeight = 0;
            int max = getChildCount();
            for (int i = 0; i < max; i++) {
                View inputView = getChildAt(i);
                // Mode 0 is UNSPECIFIED: each child may take any size, with the parent's sizes
                // only as hints, so children are never shrunk to fit.
                inputView.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), 0), MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), 0));
                inputsWidth += inputView.getMeasuredWidth();
                inputsHeight = Math.max(inputsHeight, inputView.getMeasuredHeight());
            }
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(inputsWidth), Integer.valueOf(widthMeasureSpec)}, this, patchRedirect, false, 183491);
            int measuredWidth;
            if (result.isSupported) {
                measuredWidth = ((Integer) result.result).intValue();
            } else {
                int mode = MeasureSpec.getMode(widthMeasureSpec);
                int size = MeasureSpec.getSize(widthMeasureSpec);
                // Example: a spec size of 1080 and an extraSpace of 200 give 1280 when the
                // children total 900, and 1500 when they total 1500. With an UNSPECIFIED width the
                // children's total is used as is, and the width is never clamped to the spec.
                measuredWidth = inputsWidth;
                // With a bounded width, the content is at least the available width plus the extra scroll space.
                if ((mode == MeasureSpec.AT_MOST || mode == MeasureSpec.EXACTLY) && inputsWidth < size + extraSpace) {
                    measuredWidth = size + extraSpace;
                }
            }
            // The height goes through resolveSize, so a bounded spec can cap or replace the
            // tallest child's height.
            setMeasuredDimension(measuredWidth, resolveSize(inputsHeight, heightMeasureSpec));
        }
    }

    /**
     * super.onMeasure is skipped; setMeasuredDimension in measureContent fulfils the measure
     * contract.
     */
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, patchRedirect, false, 183490).isSupported) {
            measureContent(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
