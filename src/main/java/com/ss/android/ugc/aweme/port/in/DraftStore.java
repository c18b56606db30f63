package com.ss.android.ugc.aweme.port.in;

import com.ss.android.ugc.aweme.draft.model.Draft;

import java.util.ArrayList;
import java.util.List;

/**
 * The drafts of this run, newest last: a draft saved again, or modified, keeps its place.
 */
public final class DraftStore {
    private final List<Draft> drafts = new ArrayList<>();
    private final DraftCache cache = new DraftCache();

    /** The drafts by their id, as the publish flow caches them before saving. */
    public DraftCache draftCache() {
        return cache;
    }

    /** The drafts saved so far, oldest first. */
    public synchronized List<Draft> getDrafts() {
        return new ArrayList<>(drafts);
    }

    /** Saves the draft; publishing tells a draft saved on the way to publish from one kept to edit later. */
    public synchronized void saveDraft(Draft draft, boolean publishing) {
        modifyDraft(draft);
    }

    /** Stores the draft's changes: in its place when it is held already, else as a new draft. */
    public synchronized void modifyDraft(Draft draft) {
        int index = drafts.indexOf(draft);
        if (index >= 0) {
            drafts.set(index, draft);
        } else {
            drafts.add(draft);
        }
    }

}
