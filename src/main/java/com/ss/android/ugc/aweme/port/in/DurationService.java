package com.ss.android.ugc.aweme.port.in;

import com.ss.android.ugc.aweme.shortvideo.edit.model.PreviewDefaults;

/** Reads the duration of a media file, in milliseconds; 0 where there is none or it cannot be read. */
public final class DurationService {
    public long getDuration(String path) {
        return path == null ? 0L : PreviewDefaults.fromPath(path).getDuration();
    }
}
