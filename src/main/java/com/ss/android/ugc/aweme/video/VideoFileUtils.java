package com.ss.android.ugc.aweme.video;

import com.ss.android.ugc.tools.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * File helpers of the video tools: existence, cleanup, copy and the video-file check.
 */
public final class VideoFileUtils {
    private static final String[] VIDEO_EXTENSIONS = {".mp4", ".mov", ".3gp", ".mkv", ".webm", ".avi", ".m4v"};

    private VideoFileUtils() {
    }

    public static boolean checkFileExists(String path) {
        return FileUtils.exists(path);
    }

    /** Empties the directory and keeps it. */
    public static void cleanDir(String path) {
        if (path != null) {
            FileUtils.removeDir(path, false);
        }
    }

    /** Removes the file, or the (empty) directory, at the path. */
    public static boolean removeFile(String path) {
        return path != null && new File(path).delete();
    }

    public static boolean deleteFile(String path) {
        return FileUtils.deleteFile(path);
    }

    public static boolean deleteDir(File dir) {
        return FileUtils.delete(dir);
    }

    /**
     * Makes the parent directories of the path; with deleteOld set, removes a file already there.
     * Returns whether the path can be written.
     */
    public static boolean prepareFile(String path, boolean deleteOld) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !FileUtils.ensureDir(parent)) {
            return false;
        }
        if (file.exists()) {
            if (!deleteOld) {
                return true;
            }
            file.delete();
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyFile(String from, String to) {
        return FileUtils.copyFile(from, to);
    }

    public static boolean isVideoFile(String path) {
        if (path == null) {
            return false;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        for (String extension : VIDEO_EXTENSIONS) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
