// Stand-in for the com.ss.android.medialib media library's native invoker. No native library
// runs here: frames come from Android's MediaMetadataRetriever (blank when it cannot read one),
// and an mp3 file checks out when it is there to read.
package com.ss.android.medialib;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.ss.android.medialib.model.CoverInfo;

import java.io.File;
import java.io.IOException;

public class RecordInvoker {
    public static final int ERROR_FILE = -1;

    /** The audio being recorded. */
    public interface AudioRecordOutput {
    }

    /** The text an AR effect shows. */
    public interface OnARTextContentCallback {
        void onResult(String[] contents);
    }

    /** The parameters of an effect: names, values and flags. */
    public interface OnCherEffectParmaCallback {
        void onCherEffect(String[] names, double[] values, boolean[] flags);
    }

    /** The frame at timeMs, scaled to width by height. */
    public CoverInfo getFrameCover(String path, int width, int height, int timeMs, int option) {
        if (path == null || !new File(path).isFile() || width <= 0 || height <= 0) {
            return null;
        }
        Bitmap frame = null;
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            frame = r.getFrameAtTime(timeMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            frame = null;
        } finally {
            try {
                r.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing more to free
            }
        }
        int[] pixels = new int[width * height];
        if (frame != null) {
            Bitmap.createScaledBitmap(frame, width, height, true).getPixels(pixels, 0, width, 0, 0, width, height);
        }
        return new CoverInfo(width, height, pixels);
    }

    /** 0 when the file is there to read, else an error. */
    public int checkMp3File(String path) {
        return path != null && new File(path).canRead() ? 0 : ERROR_FILE;
    }
}
