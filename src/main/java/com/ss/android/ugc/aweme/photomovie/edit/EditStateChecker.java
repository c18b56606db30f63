package com.ss.android.ugc.aweme.photomovie.edit;

/**
 * An editor of the photo movie (filter, music, cover ...) that says whether it is in use, so that
 * its transition is attached only then.
 */
public interface EditStateChecker {
    boolean isActive();
}
