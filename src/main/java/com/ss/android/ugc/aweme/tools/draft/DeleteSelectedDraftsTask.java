/*
 * Runnable that removes every draft marked selected from the adapter. It then posts a single
 * DraftDeletedTask to TaskRunner, carrying the last selected draft it met.
 */
package com.ss.android.ugc.aweme.tools.draft;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.common.thread.pool.TaskRunner;
import com.ss.android.ugc.aweme.draft.model.Draft;

import java.util.List;

public final class DeleteSelectedDraftsTask implements Runnable {
    private final List drafts;
    private final AwemeDraftAdapter adapter;

    DeleteSelectedDraftsTask(AwemeDraftAdapter adapter, List drafts) {
        this.adapter = adapter;
        this.drafts = drafts;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 194121).isSupported) {
            return;
        }
        AwemeDraftAdapter adapter = this.adapter;
        List drafts = this.drafts;
        if (PatchProxy.proxy(new Object[]{drafts}, adapter, AwemeDraftAdapter.patchRedirect, false, 194147).isSupported) {
            return;
        }
        // lowestVideo ends as the last selected draft in list order. Only one task is posted
        // however many drafts were removed, and with none selected it stays null, so three
        // unselected drafts post nothing.
        Draft lowestVideo = null;
        for (Draft draft : (List<Draft>) drafts) {
            if (draft.selected) {
                adapter.removeDraft(draft);
                lowestVideo = draft;
            }
        }
        if (lowestVideo != null) {
            TaskRunner.post(new DraftDeletedTask(lowestVideo));
        }
    }

    public static ChangeQuickRedirect patchRedirect;
}
