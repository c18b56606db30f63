package com.ss.android.ugc.aweme.shortvideo.publish;

import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;

/** What a publish is started with: the edit session and whether the post is private. */
public class PublishParams {
    public final EditSession session;
    public final boolean isPrivate;

    public PublishParams(EditSession session, boolean isPrivate) {
        this.session = session;
        this.isPrivate = isPrivate;
    }
}
