/*
 * Keeps one workspace folder and hands out the File for each artifact a shoot or edit writes
 * there. Every getter goes through dir(), which fixes the folder on first use (resultPath, or
 * MediaFile.generateFileName() when that is null) and asks mkdirs to create it. The folder path,
 * prefixes, names and an explicitly set main file travel through a Parcel in one fixed field
 * order; the callback and owner do not. clear and delete walk the tree children first, and commit
 * hands the owner to the callback.
 */
package com.ss.android.ugc.aweme.shortvideo.cache;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * A workspace folder and the files a shoot or edit keeps in it. The folder is resultPath, or a
 * new dated one when none was given; result and audioResult name the output and audio files,
 * after their prefixes.
 */
public final class MediaFileSourceImpl implements MediaFileSource {
    int mode;
    String result;
    String audioResult;
    String resultPrefix;
    String audioResultPrefix;
    String resultPath;
    /** The owner, set by MediaFile's factories and its Parcel constructor; not parcelled. */
    MediaFile mediaFile;
    private File file;
    private FileCallback callback;

    MediaFileSourceImpl() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so changing one side
     * without the other shifts every later field. A null path string restores a null file, and
     * getMainFile then falls back to "main".
     */
    private MediaFileSourceImpl(Parcel in) {
        mode = in.readInt();
        result = in.readString();
        audioResult = in.readString();
        resultPrefix = in.readString();
        audioResultPrefix = in.readString();
        resultPath = in.readString();
        String path = in.readString();
        file = path == null ? null : new File(path);
    }

    public static final Creator<MediaFileSourceImpl> CREATOR = new Creator<MediaFileSourceImpl>() {
        @Override
        public MediaFileSourceImpl createFromParcel(Parcel in) {
            return new MediaFileSourceImpl(in);
        }

        @Override
        public MediaFileSourceImpl[] newArray(int size) {
            return new MediaFileSourceImpl[size];
        }
    };

    /**
     * The first call stores the generated name in resultPath, so later calls and the parcel use
     * the same folder. The mkdirs result is ignored: an existing folder and a failed create both
     * still return the File.
     */
    private File dir() {
        if (resultPath == null) {
            resultPath = MediaFile.generateFileName();
        }
        File dir = new File(resultPath);
        dir.mkdirs();
        return dir;
    }

    /**
     * A null prefix adds nothing and a null name takes the fallback. Example: prefix "a_" with a
     * null name and fallback "audio.wav" gives "a_audio.wav" in the folder.
     */
    private File named(String prefix, String name, String fallback) {
        return new File(dir(), (prefix == null ? "" : prefix) + (name == null ? fallback : name));
    }

    @Override
    public void setCallback(FileCallback callback) {
        this.callback = callback;
    }

    /**
     * Later getters use the new folder; Files handed out before keep pointing at the old one.
     */
    @Override
    public void setPath(String path) {
        resultPath = path;
    }

    @Override
    public void setFile(File file) {
        this.file = file;
    }

    @Override
    public File getMainFile() {
        return file != null ? file : new File(dir(), "main");
    }

    @Override
    public File getTempFile() {
        return new File(dir(), "temp");
    }

    @Override
    public File getCoverFile() {
        return new File(dir(), "cover.png");
    }

    @Override
    public File getAudioFile() {
        return named(audioResultPrefix, audioResult, "audio.wav");
    }

    /** Removes the workspace's files and keeps the folder. */
    @Override
    public void clear() {
        // listFiles gives null when the folder cannot be listed, and then nothing is removed.
        File[] files = dir().listFiles();
        if (files != null) {
            for (File f : files) {
                deleteAll(f);
            }
        }
    }

    /** Removes the workspace folder with all it holds. */
    @Override
    public void delete() {
        deleteAll(dir());
    }

    /**
     * Children are removed first because File.delete only removes a folder once it is empty;
     * failed deletes are not reported.
     */
    private static void deleteAll(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        f.delete();
    }

    /** Reports the finished workspace to the callback, if one is set. */
    @Override
    public void commit() {
        if (callback != null) {
            callback.onResult(mediaFile);
        }
    }

    @Override
    public File getOutputFile() {
        return named(resultPrefix, result, "output.mp4");
    }

    @Override
    public File getThumbFile() {
        return new File(dir(), "thumb.png");
    }

    @Override
    public File getMetaFile() {
        return new File(dir(), "meta.json");
    }

    @Override
    public File getLogFile() {
        return new File(dir(), "log.txt");
    }

    @Override
    public File getExportFile() {
        return new File(dir(), "export.mp4");
    }

    @Override
    public File getBackupFile() {
        return new File(dir(), "backup");
    }

    @Override
    public File getSnapshotFile() {
        return new File(dir(), "snapshot.png");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mode);
        dest.writeString(result);
        dest.writeString(audioResult);
        dest.writeString(resultPrefix);
        dest.writeString(audioResultPrefix);
        dest.writeString(resultPath);
        // Only an explicitly set main file is written; the "main" default is rebuilt from
        // resultPath after unparcelling.
        dest.writeString(file == null ? null : file.getPath());
    }
}
