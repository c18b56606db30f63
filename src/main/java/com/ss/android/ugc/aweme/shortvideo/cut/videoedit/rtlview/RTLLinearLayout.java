/*
 * LinearLayout version of the start and left coordinate helpers. getStartX and setStartX mirror x
 * against a cached screen width when the layout direction is right-to-left, while getLeftX and
 * setLeftX use raw x. Each of the three constructors calls initLayoutWidth after super, so the
 * width is cached however the layout is created.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.videoedit.rtlview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.shortvideo.ContextUtils;
import com.ss.android.ugc.aweme.shortvideo.DisplayUtils;

public class RTLLinearLayout extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    private int layoutWidth;

    public RTLLinearLayout(Context context) {
        super(context);
        initLayoutWidth();
    }

    public RTLLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initLayoutWidth();
    }

    public RTLLinearLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initLayoutWidth();
    }

    /**
     * Reads the screen width through the resolved context. If the redirect handles the call,
     * layoutWidth stays 0 and the mirrored start values lose their screen offset.
     */
    private void initLayoutWidth() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 173977).isSupported) {
            this.layoutWidth = DisplayUtils.getScreenWidth(ContextUtils.resolveContext(getContext()));
        }
    }

    public float getStartX() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 173980);
        if (result.isSupported) {
            return ((Float) result.result).floatValue();
        }
        if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            // The right edge is mirrored into a start offset: a screen of 720, x of 500 and
            // measured width of 120 give 720 - 500 - 120 = 100.
            return ((float) this.layoutWidth) - super.getX() - ((float) getMeasuredWidth());
        }
        return super.getX();
    }

    public void setStartX(float f) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(f)}, this, patchRedirect, false, 173979).isSupported) {
            return;
        }
        if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            // This is the inverse mapping: a start of 100 with the same screen width of 720 and
            // measured width of 120 puts x back at 500.
            super.setX((((float) this.layoutWidth) - f) - ((float) getMeasuredWidth()));
        } else {
            super.setX(f);
        }
    }

    public void setLeftX(float f) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(f)}, this, patchRedirect, false, 173978).isSupported) {
            return;
        }
        // Sets x directly in either layout direction, matching what getLeftX reads back.
        super.setX(f);
    }

    public float getLeftX() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 173976);
        if (result.isSupported) {
            return ((Float) result.result).floatValue();
        }
        return super.getX();
    }
}
