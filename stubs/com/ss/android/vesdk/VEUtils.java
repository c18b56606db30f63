// Stand-in for the com.ss.android.vesdk video engine's media utilities. No native decoder runs
// here: file facts come from Android's MediaMetadataRetriever (0 when it cannot read them),
// frames are blank, and muxing, extracting and reversing write a copy of the video file that
// stands for their result. Results are 0 for success and negative for an error.
package com.ss.android.vesdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class VEUtils {
    public static final int ERROR_FILE = -100;

    public enum Resolution {
        RES_720P(720), RES_1080P(1080);

        final int shortSide;

        Resolution(int shortSide) {
            this.shortSide = shortSide;
        }
    }

    private VEUtils() {
    }

    /**
     * Fills info with the video's facts: [0] width, [1] height, [2] bitrate, [3] duration (ms),
     * [4] frame rate, [6] rotation, [7] duration again; answers 0, or an error when the file is
     * not there.
     */
    public static int getVideoFileInfo(String path, int[] info) {
        if (path == null || !new File(path).isFile() || info == null) {
            return ERROR_FILE;
        }
        int[] keys = {MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT,
                MediaMetadataRetriever.METADATA_KEY_BITRATE, MediaMetadataRetriever.METADATA_KEY_DURATION,
                MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE, -1, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION,
                MediaMetadataRetriever.METADATA_KEY_DURATION};
        String[] values = new String[keys.length];
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            for (int i = 0; i < keys.length; i++) {
                values[i] = keys[i] < 0 ? null : r.extractMetadata(keys[i]);
            }
        } catch (RuntimeException e) {
            // facts it cannot read stay 0
        } finally {
            try {
                r.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing more to free
            }
        }
        for (int i = 0; i < values.length && i < info.length; i++) {
            try {
                info[i] = values[i] == null ? 0 : (int) Float.parseFloat(values[i]);
            } catch (NumberFormatException e) {
                info[i] = 0;
            }
        }
        return 0;
    }

    /** Where the audio segment starts in the source: with no audio matching here, its own start. */
    public static int findAudioSegmentStartTimeInOrigin(String sourcePath, int startOffset, String audioPath, int offset, int limit) {
        return startOffset;
    }

    /** The algorithms the MV template in the folder asks for each medium: none here. */
    public static VEMVAlgorithmConfig getMVAlgorithmConfigs(String templateDir, List<String> mediaPaths) {
        if (templateDir == null || !new File(templateDir).exists() || mediaPaths == null) {
            return null;
        }
        VEMVAlgorithmConfig config = new VEMVAlgorithmConfig();
        for (String p : mediaPaths) {
            VEMVAlgorithmConfig.AlgorithmInfo info = new VEMVAlgorithmConfig.AlgorithmInfo();
            info.photoPath = p;
            config.infos.add(info);
        }
        return config;
    }

    /** Gives the listener a blank frame at each time asked for, until it answers false. */
    public static int getVideoFrames(String path, int[] ptsMs, FrameListener listener) {
        if (path == null || !new File(path).isFile() || ptsMs == null || listener == null) {
            return ERROR_FILE;
        }
        int[] info = new int[8];
        getVideoFileInfo(path, info);
        int w = Math.max(info[0], 1);
        int h = Math.max(info[1], 1);
        for (int pts : ptsMs) {
            if (!listener.processFrame(ByteBuffer.allocate(w * h * 4), w, h, pts)) {
                break;
            }
        }
        return 0;
    }

    /**
     * Saves a frame image of the size given for each time, named prefix + index, into outputDir:
     * a JPEG (".jpg") when format is 1, else a PNG (".png"). The stand-in decodes no video: each
     * image is a blank frame.
     */
    public static int saveVideoFrames(String path, int[] timesMs, int size, int quality, boolean keepRatio, String outputDir, String prefix, int format) {
        if (path == null || !new File(path).isFile() || timesMs == null || size <= 0) {
            return ERROR_FILE;
        }
        new File(outputDir).mkdirs();
        Bitmap blank = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        boolean jpeg = format == 1;
        for (int i = 0; i < timesMs.length; i++) {
            try (OutputStream os = new FileOutputStream(new File(outputDir, prefix + i + (jpeg ? ".jpg" : ".png")))) {
                blank.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, quality < 0 ? 90 : quality, os);
            } catch (IOException e) {
                return ERROR_FILE;
            }
        }
        return 0;
    }

    /** Writes the image as a PNG no larger than the resolution's short side. */
    public static int ConvertRGBAToPNG(String inputPath, String outputPath, Resolution resolution) {
        Bitmap b = BitmapFactory.decodeFile(inputPath);
        if (b == null) {
            return ERROR_FILE;
        }
        int shortSide = Math.min(b.getWidth(), b.getHeight());
        if (shortSide > resolution.shortSide) {
            float k = resolution.shortSide / (float) shortSide;
            b = Bitmap.createScaledBitmap(b, Math.round(b.getWidth() * k), Math.round(b.getHeight() * k), true);
        }
        try (OutputStream os = new FileOutputStream(outputPath)) {
            return b.compress(Bitmap.CompressFormat.PNG, 100, os) ? 0 : ERROR_FILE;
        } catch (IOException e) {
            return ERROR_FILE;
        }
    }

    public static int extractVideo(String inputPath, String outputPath) {
        return standIn(inputPath, outputPath);
    }

    public static int reverseAudio(String inputPath, String outputPath) {
        return standIn(inputPath, outputPath);
    }

    public static int mux(String videoPath, String audioPath, String outputPath) {
        return standIn(videoPath, outputPath);
    }

    private static int standIn(String from, String to) {
        if (from == null || !new File(from).isFile() || to == null) {
            return ERROR_FILE;
        }
        return VEEditor.copy(from, new File(to)) ? 0 : ERROR_FILE;
    }
}
