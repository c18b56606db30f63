package com.ss.android.ugc.aweme.shortvideo.event;

/**
 * An event of the short-video screens on the event bus: its type (10: the feed's page changed)
 * and the kind of that event.
 */
public class ShortVideoEvent {
    public final int type;
    public int eventType;

    public ShortVideoEvent(int type) {
        this.type = type;
    }

    /**
     * A draft was saved from an edit: publishing tells one saved on the way to publish (false)
     * from one kept to edit later.
     */
    public static class SaveDraft {
        public final com.ss.android.ugc.aweme.draft.model.Draft draft;
        public final boolean keepEditing;
        public final com.ss.android.ugc.aweme.shortvideo.edit.EditSession session;

        public SaveDraft(com.ss.android.ugc.aweme.draft.model.Draft draft, boolean keepEditing,
                com.ss.android.ugc.aweme.shortvideo.edit.EditSession session) {
            this.draft = draft;
            this.keepEditing = keepEditing;
            this.session = session;
        }
    }
}
