/*
 * Keeps a text view's marquee scrolling without real focus while marqueeEnabled is true, and
 * switches to a trailing ellipsis when it is turned off.
 */
package com.android.ttcjpaysdk.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TTCJPayMarqueeTextView extends AppCompatTextView {
    public boolean marqueeEnabled = true;

    public TTCJPayMarqueeTextView(Context context) {
        super(context);
    }

    public TTCJPayMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TTCJPayMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        // TextView runs a marquee only while it reports focus (or selection), so returning the
        // flag here starts or stops scrolling without the view holding real focus.
        return this.marqueeEnabled;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Focus losses are not passed to the superclass, so losing focus does not stop the
        // marquee.
        if (focused) {
            super.onFocusChanged(true, direction, previouslyFocusedRect);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (hasWindowFocus) {
            super.onWindowFocusChanged(true);
        }
    }

    public void setMarqueeEnable(boolean isEnable) {
        if (this.marqueeEnabled != isEnable) {
            this.marqueeEnabled = isEnable;
            if (isEnable) {
                setEllipsize(TextUtils.TruncateAt.MARQUEE);
            } else {
                setEllipsize(TextUtils.TruncateAt.END);
            }
            // With false the override above drops the call, so only enabling reaches the
            // superclass.
            onWindowFocusChanged(isEnable);
        }
    }
}
