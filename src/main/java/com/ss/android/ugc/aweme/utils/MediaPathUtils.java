package com.ss.android.ugc.aweme.utils;

import android.net.Uri;

/**
 * Turns a media path as the app holds it into the file path that the media engines read: a
 * file:// URI becomes its path; a plain path (or null) is returned as it is.
 */
public final class MediaPathUtils {
    private static final String FILE_SCHEME = "file://";

    private MediaPathUtils() {
    }

    public static String resolvePath(String path, MediaType type) {
        if (path != null && path.startsWith(FILE_SCHEME)) {
            return Uri.parse(path).getPath();
        }
        return path;
    }

    /** The same resolution under the name that the audio helper calls. */
    public static String getPath(String path, MediaType type) {
        return resolvePath(path, type);
    }
}
