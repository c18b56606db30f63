package com.ss.android.ugc.tools.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmap files of the tools: decoding at about a target size (width, height), saving and
 * recycling.
 */
public final class BitmapDecoder {
    private BitmapDecoder() {
    }

    /**
     * Decodes the file, subsampled by powers of two while both sides stay at least the target
     * size; null when it is not an image.
     */
    public static Bitmap decodeBitmap(String path, int[] targetSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        if (targetSize != null && targetSize.length >= 2 && targetSize[0] > 0 && targetSize[1] > 0) {
            while (options.outWidth / (sample * 2) >= targetSize[0] && options.outHeight / (sample * 2) >= targetSize[1]) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return decodeFile(path, options);
    }

    private static Bitmap decodeFile(String path, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    public static Bitmap decode(String path, int[] targetSize) {
        return decodeBitmap(path, targetSize);
    }

    /** Writes the bitmap to the file, making its directory; false when it could not. */
    public static boolean saveBitmap(Bitmap bitmap, File file, int quality, Bitmap.CompressFormat format) {
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !FileUtils.ensureDir(parent)) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean compressToFile(Bitmap bitmap, File file, int quality, Bitmap.CompressFormat format) {
        return saveBitmap(bitmap, file, quality, format);
    }

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static void recycleBitmap(Bitmap bitmap) {
        recycle(bitmap);
    }
}
