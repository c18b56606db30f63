// Stand-in for the com.bytedance.ies.dmt.ui utilities: the full height of the screen, bars
// included.
package com.bytedance.ies.dmt.ui.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class DmtUiUtils {
    private DmtUiUtils() {
    }

    public static int getFullScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }
}
