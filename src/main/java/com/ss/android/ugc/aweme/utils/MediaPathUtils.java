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

    /** The same resolution under the name that the photo movie player calls. */
    public static String toPath(String path, MediaType type) {
        return resolvePath(path, type);
    }

    /** Each path of a list resolved, in order. */
    public static String[] toPath(java.util.List<String> paths, MediaType type) {
        String[] result = new String[paths == null ? 0 : paths.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = resolvePath(paths.get(i), type);
        }
        return result;
    }

    /** The same resolution under the name that the audio helper calls. */
    public static String getPath(String path, MediaType type) {
        return resolvePath(path, type);
    }
}
