package com.ss.android.ugc.aweme.port.in;

import com.ss.android.ugc.aweme.storage.draft.DraftStorage;

/** The tools' storage: their files and the drafts' share of the space. */
public final class StorageService {
    private final DraftStorage draftStorage = new DraftStorage();

    public FileProvider getFileProvider() {
        return AppServices.get().getEnvironment().getFileProvider();
    }

    public DraftStorage getDraftStorage() {
        return draftStorage;
    }
}
