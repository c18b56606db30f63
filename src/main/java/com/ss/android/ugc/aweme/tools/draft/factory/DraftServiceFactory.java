package com.ss.android.ugc.aweme.tools.draft.factory;

import com.ss.android.ugc.aweme.draft.model.Draft;
import com.ss.android.ugc.aweme.port.in.AppServices;

/**
 * The draft box's draft service: told of a draft the user deleted, it makes sure the draft is gone
 * from the saved drafts (the list and its database).
 */
public final class DraftServiceFactory {
    private static final DraftServiceFactory INSTANCE = new DraftServiceFactory();

    public static DraftServiceFactory getInstance() {
        return INSTANCE;
    }

    /** Opens the draft box. */
    public void enterDraftBox(android.app.Activity activity) {
        new com.ss.android.ugc.aweme.av.ActivityLauncher().openDraftBox(activity, new android.content.Intent());
    }

    public void notifyDraftDelete(Draft draft) {
        AppServices.getInstance().getDraftService().deleteDraft(draft);
    }
}
