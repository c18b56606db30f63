package com.ss.android.ugc.aweme.port.in;

import com.ss.android.ugc.aweme.draft.model.Draft;
import com.ss.android.ugc.aweme.port.internal.DraftDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The drafts, newest last: a draft saved again, or modified, keeps its place. Each save is written
 * to the drafts' database, which the first use reads back, so drafts outlive the process.
 */
public final class DraftStore {
    private List<Draft> drafts;
    private DraftDatabase database;

    private List<Draft> drafts() {
        if (drafts == null) {
            database = new DraftDatabase(AppServices.getContext());
            drafts = new ArrayList<>(database.loadDrafts());
        }
        return drafts;
    }

    private final DraftCache cache = new DraftCache();

    /** The drafts by their id, as the publish flow caches them before saving. */
    public DraftCache draftCache() {
        return cache;
    }

    /** Saves the draft; publishing tells a draft saved on the way to publish from one kept to edit later. */
    public synchronized void saveDraft(Draft draft, boolean publishing) {
        store(draft, publishing ? DraftDatabase.STATUS_PUBLISHING : DraftDatabase.STATUS_SAVED);
    }

    /** Stores the draft's changes: in its place when it is held already, else as a new draft. */
    public synchronized void modifyDraft(Draft draft) {
        store(draft, null);
    }

    private void store(Draft draft, Integer status) {
        List<Draft> drafts = drafts();
        int index = drafts.indexOf(draft);
        if (index >= 0) {
            drafts.set(index, draft);
        } else {
            drafts.add(draft);
        }
        database.saveDraft(draft, status);
    }

    /** Deletes the draft from the list and the database; a draft not held is left alone. */
    public synchronized void deleteDraft(Draft draft) {
        if (drafts().remove(draft)) {
            database.deleteDraft(draft);
        }
    }

    /** Every draft, oldest first. */
    public synchronized List<Draft> getAllDrafts() {
        return new ArrayList<>(drafts());
    }
}
