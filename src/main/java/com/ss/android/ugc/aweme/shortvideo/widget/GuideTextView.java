/*
 * Text view that runs its normal touch handling but never consumes a touch, so touches pass on to
 * its parent.
 */
package com.ss.android.ugc.aweme.shortvideo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GuideTextView extends DmtTextView {
    public static ChangeQuickRedirect patchRedirect;

    public GuideTextView(Context context) {
        super(context);
    }

    public GuideTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 183325);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // super still updates the view's own touch state. Returning false on the down event means
        // this view gets no later events of that gesture, and the parent handles them.
        super.onTouchEvent(event);
        return false;
    }
}
