// Stand-in for the com.bytedance.ies.dmt.ui design-system widgets: the design system's button, a
// plain Android Button.
package com.bytedance.ies.dmt.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class DmtButton extends AppCompatButton {
    public DmtButton(Context context) {
        super(context);
    }

    public DmtButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DmtButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
