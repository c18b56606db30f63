// Stand-in for the com.bytedance.ies.dmt.ui design system: an image span of a drawable, Android's.
package com.bytedance.ies.dmt.ui.common;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class DmtImageSpan extends ImageSpan {
    public DmtImageSpan(Drawable drawable) {
        super(drawable, ImageSpan.ALIGN_BASELINE);
    }
}
