package com.ss.android.ugc.aweme.shortvideo.publish;

/** Where a publish check is run from. */
public enum PublishScene {
    PUBLISH_PAGE
}
