package com.ss.android.ugc.tools.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * File helpers of the tools that read archives and raw resources: unzip and copy out of the apk.
 */
public final class FileUtils2 {
    private FileUtils2() {
    }

    /** Unpacks the zip into the directory, making the directories its entries name. */
    public static void unzip(File zipFile, File targetDir) throws IOException {
        try (InputStream in = new java.io.FileInputStream(zipFile)) {
            unzip(in, targetDir);
        }
    }

    /** Unpacks the zip read from the stream into the directory; an entry that points outside it fails. */
    public static void unzip(InputStream in, File targetDir) throws IOException {
        String root = targetDir.getCanonicalPath() + File.separator;
        if (!FileUtils.ensureDir(targetDir)) {
            throw new IOException("cannot make " + targetDir);
        }
        try (ZipInputStream zip = new ZipInputStream(in)) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(targetDir, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("zip entry outside the target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    FileUtils.ensureDir(out);
                    continue;
                }
                FileUtils.ensureDir(out.getParentFile());
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = zip.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }

    /**
     * Copies the raw resource into the directory under its resource name; false where it could
     * not be read or written.
     */
    public static boolean copyRawResource(Context context, int rawResId, String targetDir) {
        File dir = new File(targetDir);
        if (!FileUtils.ensureDir(dir)) {
            return false;
        }
        try (InputStream in = context.getResources().openRawResource(rawResId);
             OutputStream os = new FileOutputStream(new File(dir, context.getResources().getResourceEntryName(rawResId)))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            Log.w(LogUtils.TAG, "copy raw resource " + rawResId + " failed", e);
            return false;
        }
    }
}
