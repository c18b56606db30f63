/*
 * An image view that marks its image, background and (from API 23) foreground drawables as
 * auto-mirrored, so they flip in right-to-left layouts. The constructor marks drawables inflated
 * from XML, and the two setter overrides mark drawables set later. setAutoMirrored needs API 19,
 * so nothing is marked below it.
 */
package com.ss.android.ugc.tools.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AVAutoRTLImageView extends AppCompatImageView {

    public AVAutoRTLImageView(Context context) {
        // Both shorter constructors chain to the three-argument one, so the marking runs once per
        // instance.
        this(context, null);
    }

    public AVAutoRTLImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVAutoRTLImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Drawable drawable = getDrawable();
            Drawable background = getBackground();
            Drawable foreground = null;
            //getForeground() is only available from api 23
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Stays null below API 23, so the check below skips it.
                foreground = getForeground();
            }
            if (drawable != null) {
                drawable.setAutoMirrored(true);
            }
            if (background != null) {
                background.setAutoMirrored(true);
            }
            if (foreground != null) {
                foreground.setAutoMirrored(true);
            }
        }
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        // The new drawable is marked after super stores it; a null background is skipped.
        if (background != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            background.setAutoMirrored(true);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (drawable != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            drawable.setAutoMirrored(true);
        }
    }
}
