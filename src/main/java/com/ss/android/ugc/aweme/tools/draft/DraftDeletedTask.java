package com.ss.android.ugc.aweme.tools.draft;

import com.ss.android.ugc.aweme.draft.model.Draft;
import com.ss.android.ugc.aweme.tools.draft.factory.DraftServiceFactory;

/** Tells the draft service, off the main thread, of a draft deleted from the box. */
final class DraftDeletedTask implements Runnable {
    private final Draft draft;

    DraftDeletedTask(Draft draft) {
        this.draft = draft;
    }

    @Override
    public void run() {
        DraftServiceFactory.getInstance().notifyDraftDelete(draft);
    }
}
