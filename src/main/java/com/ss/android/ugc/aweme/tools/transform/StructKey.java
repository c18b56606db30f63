package com.ss.android.ugc.aweme.tools.transform;

/**
 * The kinds of business data that travel with a video from the camera to publishing, each kept
 * as a string.
 */
public enum StructKey {
    MAIN_BUSINESS,
    SOCIAL,
    POI,
    COMMERCE,
    UG,
    TECH,
    GLOBAL
}
