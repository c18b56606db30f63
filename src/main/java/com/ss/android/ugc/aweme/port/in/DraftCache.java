package com.ss.android.ugc.aweme.port.in;

import com.ss.android.ugc.aweme.draft.model.Draft;

import java.util.LinkedHashMap;
import java.util.Map;

/** The drafts of this run by their id, the latest copy of each. */
public final class DraftCache {
    private final Map<String, Draft> drafts = new LinkedHashMap<>();

    public synchronized void put(Draft draft) {
        drafts.put(draft.getDraftId(), draft);
    }

    public synchronized Draft get(String draftId) {
        return drafts.get(draftId);
    }
}
