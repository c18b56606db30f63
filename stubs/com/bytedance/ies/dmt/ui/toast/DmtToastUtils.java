// Stand-in for the com.bytedance.ies.dmt.ui toasts: an Android toast of a string resource.
package com.bytedance.ies.dmt.ui.toast;

import android.content.Context;

public final class DmtToastUtils {
    private DmtToastUtils() {
    }

    public static DmtToast makeText(Context context, int resId) {
        return ToastUtils.makeText(context, resId);
    }
}
