/*
 * Dismisses the given popup window unless the PatchProxy hook reports the call as handled.
 */
package com.ss.android.ugc.aweme.challenge.ui.header;

import android.widget.PopupWindow;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ChallengeHeaderPopupCloser {
    public static ChangeQuickRedirect changeQuickRedirect;

    static void dismissPopup(PopupWindow popupWindow) {
        if (PatchProxy.proxy(new Object[]{popupWindow}, null, changeQuickRedirect, true, 61000).isSupported) {
            return;
        }
        // Nothing checks for null, so a null window throws NullPointerException here.
        popupWindow.dismiss();
    }
}
