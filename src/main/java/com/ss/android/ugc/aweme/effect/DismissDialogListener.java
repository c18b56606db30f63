/*
 * Stateless dialog click handler that just dismisses the dialog. One shared instance serves every
 * use, and the dismiss runs under StickerPanelController's static patch redirect as well as this
 * class's own.
 */
package com.ss.android.ugc.aweme.effect;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A single shared instance is enough because the listener keeps no state.
     */
    static final DialogInterface.OnClickListener instance = new DismissDialogListener();

    private DismissDialogListener() {
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 92755)) {
            // Checked as a static member of StickerPanelController (no receiver, static flag
            // true), so a patch there replaces the dismiss.
            if (StickerPanelController.changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, null, StickerPanelController.changeQuickRedirect, true, 92819)) {
                dialogInterface.dismiss();
            } else {
                PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, null, StickerPanelController.changeQuickRedirect, true, 92819);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 92755);
        }
    }
}
