// Stand-in for the com.bytedance.ies.dmt.ui title bar: taps on its left and right buttons.
package com.bytedance.ies.dmt.ui.titlebar.listener;

import android.view.View;

public interface OnTitleBarClickListener {
    void onLeftClick(View view);

    void onRightClick(View view);
}
