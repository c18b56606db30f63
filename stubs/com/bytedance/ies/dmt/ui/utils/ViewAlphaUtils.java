// Stand-in for the com.bytedance.ies.dmt.ui utilities: press feedback: the view takes the alpha
// given while pressed and is opaque again when let go.
package com.bytedance.ies.dmt.ui.utils;

import android.view.MotionEvent;
import android.view.View;

public final class ViewAlphaUtils {
    private ViewAlphaUtils() {
    }

    public static void applyAlpha(View view, final float pressedAlpha) {
        if (view == null) {
            return;
        }
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.setAlpha(pressedAlpha);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.setAlpha(1f);
                    break;
                default:
                    break;
            }
            return false;
        });
    }
}
