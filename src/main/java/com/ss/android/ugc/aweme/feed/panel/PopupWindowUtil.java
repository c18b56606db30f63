/*
 * Static helper that dismisses a PopupWindow unless PatchProxy takes the call; a null window
 * throws NullPointerException.
 */
package com.ss.android.ugc.aweme.feed.panel;

import android.widget.PopupWindow;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PopupWindowUtil {
    public static ChangeQuickRedirect patchRedirect;

    static void dismissPopup(PopupWindow popupWindow) {
        if (!PatchProxy.proxy(new Object[]{popupWindow}, null, patchRedirect, true, 102449).isSupported) {
            popupWindow.dismiss();
        }
    }
}
