package com.ss.android.ugc.aweme.port.in;

/** The view a publish request builds for its host (PublishRequest.createPublishView). */
public interface PublishView {
}
