/*
 * Click handler for a dialog shown by StickerPanelController. It closes the dialog, sets
 * dialogAction to 1, resets the effects and dismisses the panel, in that order.
 */
package com.ss.android.ugc.aweme.effect;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final StickerPanelController controller;

    ConfirmDialogListener(StickerPanelController stickerPanelController) {
        this.controller = stickerPanelController;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 92756)) {
            StickerPanelController stickerPanelController = this.controller;
            // The button index i is not checked, so every click routed to this listener takes the
            // same path.
            if (StickerPanelController.changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92845)) {
                dialogInterface.dismiss();
                // dialogAction is set before resetEffects and dismissPanel run, so code reached
                // from them can already see that this path was taken.
                stickerPanelController.dialogAction = 1;
                stickerPanelController.resetEffects();
                stickerPanelController.dismissPanel();
                return;
            }
            PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92845);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 92756);
    }
}
