/*
 * Click handler for a first dialog that opens a second dialog confirming the deletion of one
 * draft. The confirmation's positive button gets a DeleteDraftListener for the same adapter and
 * draft, and its negative button gets no listener. The original dialog is dismissed only after the
 * confirmation is shown.
 */
package com.ss.android.ugc.aweme.tools.draft;

import android.content.DialogInterface;
import android.view.View;

import com.bytedance.ies.dmt.ui.dialog.DmtDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.draft.model.Draft;

public final class DeleteDraftConfirmListener implements DialogInterface.OnClickListener {

    private final AwemeDraftAdapter adapter;
    private final View anchorView;
    private final Draft draft;

    DeleteDraftConfirmListener(AwemeDraftAdapter adapter, View anchorView, Draft draft) {
        this.adapter = adapter;
        this.anchorView = anchorView;
        this.draft = draft;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (PatchProxy.proxy(new Object[]{dialogInterface, which}, this, patchRedirect, false, 194122).isSupported) {
            return;
        }
        AwemeDraftAdapter adapter = this.adapter;
        View anchorView = this.anchorView;
        Draft draft = this.draft;
        // A second proxy check uses the adapter's redirect. When it reports isSupported, no
        // confirmation is shown and the first dialog stays open.
        if (PatchProxy.proxy(new Object[]{anchorView, draft, dialogInterface, which}, adapter, AwemeDraftAdapter.patchRedirect, false, 194144).isSupported) {
            return;
        }
        // The title is the quantity string resolved for a count of 1, and every text is read
        // through the anchor view's context.
        new DmtDialog.AlertDialogBuilder(anchorView.getContext()).setTitle(anchorView.getContext().getResources().getQuantityString(2131820551, 1))
                .setNegativeButton(anchorView.getContext().getResources().getString(2131562204), null)
                .setPositiveButton(anchorView.getContext().getResources().getString(2131562203), new DeleteDraftListener(adapter, draft)).create().show();
        dialogInterface.dismiss();
    }

    public static ChangeQuickRedirect patchRedirect;
}
