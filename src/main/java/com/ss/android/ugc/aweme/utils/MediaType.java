package com.ss.android.ugc.aweme.utils;

/**
 * The kind of media a path points at, handed to {@link MediaPathUtils} with the path.
 */
public enum MediaType {
    AUDIO,
    VIDEO,
    IMAGE
}
