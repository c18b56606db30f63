/*
 * An EditText whose constructors each pass their attributes to BackgroundHelper.apply with true.
 */
package com.ss.android.ugc.tools.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.ss.android.ugc.tools.view.style.BackgroundHelper;

public class AVEditText extends AppCompatEditText {

    public AVEditText(Context context) {
        // Chains to the two-argument constructor with null attributes, so styling runs exactly
        // once.
        this(context, null);
    }

    public AVEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle(attrs);
    }

    public AVEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle(attrs);
    }

    private void applyStyle(AttributeSet attrs) {
        BackgroundHelper.apply(this, attrs, true);
    }
}
