package com.ss.android.ugc.effectmanager.common.file;

import java.io.File;
import java.io.IOException;

/**
 * The effect files on the device: removes an effect's folder and creates the marker files that
 * tell how far its unpacking got.
 */
public class FileManager {
    public static final FileManager INSTANCE = new FileManager();

    /** Deletes the folder and all it holds; a missing folder is left as it is. */
    public boolean removeDir(String path) {
        return path != null && delete(new File(path));
    }

    private boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /**
     * Creates the file and the folders above it; an existing file is replaced when overwrite is
     * true.
     */
    public File createFile(String path, boolean overwrite) throws IOException {
        File file = new File(path);
        if (file.exists() && overwrite) {
            file.delete();
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        file.createNewFile();
        return file;
    }
}
