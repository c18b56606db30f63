package com.ss.android.ugc.aweme.tools.extract;

import com.ss.android.ugc.aweme.port.in.AppContextHolder;

import java.io.File;

/** Where extracted frames are written: a folder in the app's cache. */
public final class ExtractPaths {
    public static final String framesDir =
            new File(AppContextHolder.getAppContext().getCacheDir(), "extract_frames").getAbsolutePath();

    private ExtractPaths() {
    }
}
