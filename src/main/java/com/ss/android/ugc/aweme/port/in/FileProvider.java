package com.ss.android.ugc.aweme.port.in;

import java.io.File;

/** The tools' working directories, each under the application's files directory. */
public final class FileProvider {
    /** The directory of that name, made if missing; its absolute path. */
    public String getDirectory(String name) {
        File dir = new File(AppServices.getApplication().getFilesDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The file at that path. */
    public File getFile(String path) {
        return new File(path);
    }
}
