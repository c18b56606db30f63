// Stand-in for the com.bytedance.ies.dmt.ui design-system widgets: a settings row, a plain
// Android layout.
package com.bytedance.ies.dmt.ui.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CommonItemView extends RelativeLayout {
    public CommonItemView(Context context) {
        super(context);
    }

    public CommonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
