// Stand-in for the com.ss.android.medialib media library: thumbnails of a video with its effects.
// No native decoder here: opening a video answers 0 when the file is there, else an error.
package com.ss.android.medialib.jni;

import java.io.File;

public class EffectThumb {
    public static final int ERROR_FILE = -1;
    protected String path;

    public int init(String path) {
        this.path = path;
        return path != null && new File(path).isFile() ? 0 : ERROR_FILE;
    }

    public int init(String path, long start, long end, float scale) {
        return init(path);
    }
}
