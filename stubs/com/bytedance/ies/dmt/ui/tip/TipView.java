// Stand-in for the com.bytedance.ies.dmt.ui design-system tips: a tip text view that tells its
// listeners when it shows, is tapped and goes away.
package com.bytedance.ies.dmt.ui.tip;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;

public class TipView extends DmtTextView {
    public interface OnShowListener {
        void onShow();
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnClickListener {
        void onClick();
    }

    public TipView(Context context) {
        super(context);
    }

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
