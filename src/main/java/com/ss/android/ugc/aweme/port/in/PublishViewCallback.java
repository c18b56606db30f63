package com.ss.android.ugc.aweme.port.in;

/** Told by a publish view that the host built (PublishRequest.createPublishView). */
public interface PublishViewCallback {
    /** No user is signed in. */
    void onEmptyUser();

    void onUserLoaded(com.ss.android.ugc.aweme.profile.model.User user);
}
