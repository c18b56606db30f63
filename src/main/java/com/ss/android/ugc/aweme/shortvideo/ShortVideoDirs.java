package com.ss.android.ugc.aweme.shortvideo;

import com.ss.android.ugc.aweme.port.in.AppServices;

/**
 * The folders the record screen keeps its lasting files in, under the app's files folder; each
 * ends with a separator so that names can be appended.
 */
public final class ShortVideoDirs {
    public static final String rootDir = AppServices.getApplication().getFilesDir().getPath() + "/shortvideo/";
    public static final String resourceDir = rootDir + "resource/";

    private ShortVideoDirs() {
    }
}
