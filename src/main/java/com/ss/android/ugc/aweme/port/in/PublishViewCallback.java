package com.ss.android.ugc.aweme.port.in;

/** Told by a publish view that the host built (PublishRequest.createPublishView). */
public interface PublishViewCallback {
}
