// Stand-in for the com.bytedance.ies.dmt.ui design-system widgets: the default view of an empty or
// error state: a centred line of text.
package com.bytedance.ies.dmt.ui.widget;

import android.content.Context;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;

public class DmtDefaultView extends DmtTextView {
    public DmtDefaultView(Context context) {
        this(context, null);
    }

    public DmtDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** Shows the text of the status given; a link in it (a retry) can be tapped. */
    public void setStatus(CharSequence status) {
        setText(status);
        if (status instanceof Spanned) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
