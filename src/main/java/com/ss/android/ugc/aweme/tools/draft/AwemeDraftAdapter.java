package com.ss.android.ugc.aweme.tools.draft;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.draft.model.Draft;
import com.ss.android.ugc.aweme.port.in.AppServices;

import java.util.ArrayList;
import java.util.List;

/**
 * The draft box's drafts as its list shows them. A removed draft leaves the list and the saved
 * drafts; the box's listener hears of it (to refresh the list and its empty view).
 */
public class AwemeDraftAdapter {
    public static ChangeQuickRedirect patchRedirect;

    /** The box's listener for removed drafts. */
    public interface OnDraftRemovedListener {
        void onDraftRemoved(Draft draft, int remaining);
    }

    final List<Draft> drafts = new ArrayList<>();
    /** Whether the box was opened from storage management (else from the personal page). */
    public boolean fromStorageManagement;
    private final OnDraftRemovedListener listener;

    public AwemeDraftAdapter(List<Draft> drafts, boolean fromStorageManagement, OnDraftRemovedListener listener) {
        this.drafts.addAll(drafts);
        this.fromStorageManagement = fromStorageManagement;
        this.listener = listener;
    }

    synchronized void removeDraft(Draft draft) {
        drafts.remove(draft);
        AppServices.getInstance().getDraftService().deleteDraft(draft);
    }

    void onDraftRemoved(Draft draft) {
        if (listener != null) {
            listener.onDraftRemoved(draft, drafts.size());
        }
    }
}
