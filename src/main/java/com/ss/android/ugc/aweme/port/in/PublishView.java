package com.ss.android.ugc.aweme.port.in;

/** The view a publish request builds for its host (PublishRequest.createPublishView). */
public interface PublishView {
    /** Shows the view's data afresh (such as the user its host has just loaded). */
    void refresh();
}
