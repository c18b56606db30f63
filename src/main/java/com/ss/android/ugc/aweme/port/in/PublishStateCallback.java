package com.ss.android.ugc.aweme.port.in;

/** Told of a publish's state, by its type (PublishRequest.setPublishStateCallback). */
public interface PublishStateCallback {
}
