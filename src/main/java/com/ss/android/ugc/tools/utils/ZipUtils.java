package com.ss.android.ugc.tools.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * Unpacks zips that the apk carries as raw resources.
 */
public final class ZipUtils {
    private ZipUtils() {
    }

    /** Unpacks each raw zip resource into the directory, one after another. */
    public static void unzipRawResources(Context context, int[] rawResIds, String unzipPath) {
        File dir = new File(unzipPath);
        for (int id : rawResIds) {
            try (InputStream in = context.getResources().openRawResource(id)) {
                FileUtils2.unzip(in, dir);
            } catch (IOException e) {
                throw new UncheckedIOException("unzip raw resource " + id + " failed", e);
            }
        }
    }
}
