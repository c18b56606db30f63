/*
 * File helpers for the tools built on java.io.File. The existence checks take a path and reject
 * null or empty ones, and ensureDir makes directories. removeDir, delete and copyFile work through
 * the tree, with delete recursing into children before it removes the parent.
 */
package com.ss.android.ugc.tools.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the tools: existence checks, directories, copy and delete.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean exists(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    public static boolean isExist(String path) {
        return exists(path);
    }

    public static boolean checkFileExists(String path) {
        return exists(path);
    }

    /** A regular file that holds data. */
    public static boolean isValidFile(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        // An empty file fails this check, and so does a directory.
        return file.isFile() && file.length() > 0;
    }

    public static boolean ensureDir(File dir) {
        // True for a directory that is already there; false when mkdirs fails, for example when a
        // plain file holds that path.
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Makes the directory; with clear set, empties it first when it exists. */
    public static boolean ensureDir(String path, boolean clear) {
        if (clear) {
            // Clearing keeps the directory itself, so ensureDir then only confirms that it exists.
            removeDir(path, false);
        }
        return ensureDir(new File(path));
    }

    /** Deletes what the directory holds, and the directory itself when deleteSelf is set. */
    public static void removeDir(String path, boolean deleteSelf) {
        File dir = new File(path);
        File[] children = dir.listFiles();
        // listFiles is null when the path is not a readable directory, and then nothing is
        // deleted.
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        if (deleteSelf) {
            dir.delete();
        }
    }

    public static boolean deleteFile(String path) {
        return path != null && delete(new File(path));
    }

    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first because File.delete fails on a non-empty directory. Their
                // results are not checked; only the final delete of this file decides the return
                // value.
                delete(child);
            }
        }
        return file.delete();
    }

    public static boolean copyFile(String from, String to) {
        if (!isValidFile(from) || to == null) {
            return false;
        }
        File target = new File(to);
        File parent = target.getParentFile();
        if (parent != null) {
            ensureDir(parent);
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of input, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
