// Stand-in for the com.ss.android.medialib media library: thumbnails of a video with its effects.
// No native decoder here: opening a video answers 0 when the file is there, else an error; a thumb
// is the video's frame at that index, read through the platform's MediaMetadataRetriever.
package com.ss.android.medialib.jni;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.ss.android.medialib.model.CoverInfo;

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

    /** The frame at index as ARGB pixels, or null when no video is open or it has no such frame. */
    public CoverInfo getThumb(int index) {
        if (path == null || index < 0) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            Bitmap frame = retriever.getFrameAtIndex(index);
            if (frame == null) {
                return null;
            }
            int width = frame.getWidth();
            int height = frame.getHeight();
            int[] data = new int[width * height];
            frame.getPixels(data, 0, width, 0, 0, width, height);
            return new CoverInfo(width, height, data);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
