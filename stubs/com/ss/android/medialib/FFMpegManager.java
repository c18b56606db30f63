// Stand-in for the com.ss.android.medialib media library's FFmpeg front. No FFmpeg runs here:
// audio durations come from Android's MediaMetadataRetriever, and a conversion writes a copy of
// the file that stands for its result. Short names used by the callers: a() the instance, a the
// hot-fix redirect field, b the invoker.
package com.ss.android.medialib;

import android.media.MediaMetadataRetriever;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FFMpegManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static ChangeQuickRedirect a;
    private static final FFMpegManager INSTANCE = new FFMpegManager();

    public final RecordInvoker invoker = new RecordInvoker();
    public final RecordInvoker b = invoker;

    public static FFMpegManager getInstance() {
        return INSTANCE;
    }

    public static FFMpegManager a() {
        return INSTANCE;
    }

    /** The audio file's duration in ms, or a negative number when it cannot be read. */
    public int getAudioDuration(String path) {
        if (path == null || !new File(path).isFile()) {
            return -1;
        }
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Integer.parseInt(d);
        } catch (RuntimeException e) {
            return -1;
        } finally {
            try {
                r.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing more to free
            }
        }
    }

    /** Converts the file; 0 on success. */
    public int convert(String inputPath, String outputPath) {
        if (inputPath == null || !new File(inputPath).isFile() || outputPath == null) {
            return RecordInvoker.ERROR_FILE;
        }
        try (InputStream in = new FileInputStream(inputPath); OutputStream os = new FileOutputStream(outputPath)) {
            byte[] buf = new byte[16384];
            for (int n; (n = in.read(buf)) > 0; ) {
                os.write(buf, 0, n);
            }
            return 0;
        } catch (IOException e) {
            return RecordInvoker.ERROR_FILE;
        }
    }
}
