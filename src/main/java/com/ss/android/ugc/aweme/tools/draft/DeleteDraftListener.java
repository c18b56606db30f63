/*
 * Handles the confirmed delete of a single draft. It drops the draft from the adapter, reports it
 * to the adapter and to the draft service, and logs a delete_drafts event before dismissing the
 * dialog.
 */
package com.ss.android.ugc.aweme.tools.draft;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.app.event.EventMapBuilder;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.aweme.draft.model.Draft;
import com.ss.android.ugc.aweme.tools.draft.factory.DraftServiceFactory;

public final class DeleteDraftListener implements DialogInterface.OnClickListener {

    private final AwemeDraftAdapter adapter;
    private final Draft draft;

    DeleteDraftListener(AwemeDraftAdapter adapter, Draft draft) {
        this.adapter = adapter;
        this.draft = draft;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (PatchProxy.proxy(new Object[]{dialogInterface, which}, this, patchRedirect, false, 194123).isSupported) {
            return;
        }
        AwemeDraftAdapter adapter = this.adapter;
        Draft draft = this.draft;
        // When the adapter-level proxy reports isSupported, none of the removal steps run and the
        // dialog is left open.
        if (PatchProxy.proxy(new Object[]{draft, dialogInterface, which}, adapter, AwemeDraftAdapter.patchRedirect, false, 194128).isSupported) {
            return;
        }
        adapter.removeDraft(draft);
        adapter.onDraftRemoved(draft);
        DraftServiceFactory.getInstance().notifyDraftDelete(draft);
        // The event always reports draft_cnt 1 and single_delete. enter_from is storage_management
        // when adapter.fromStorageManagement is true, otherwise personal_homepage.
        EventLogger.log("delete_drafts", EventMapBuilder.newBuilder().appendParam("draft_cnt", 1).appendParam("enter_method", "single_delete").appendParam("enter_from", adapter.fromStorageManagement ? "storage_management" : "personal_homepage").params);
        dialogInterface.dismiss();
    }

    public static ChangeQuickRedirect patchRedirect;
}
