/*
 * Declares the source behind a MediaFile: path and file setters, a result callback, getters for
 * each related file, and clear, delete and commit. MediaFile calls all of these but setPath, and
 * writes the source into a parcel directly.
 */
package com.ss.android.ugc.aweme.shortvideo.cache;

import android.os.Parcelable;

import java.io.File;

/**
 * Defines internal interface of a {@link MediaFile}.
 */
public interface MediaFileSource extends Parcelable {

    void setCallback(FileCallback callback);

    void setPath(String path);

    void setFile(File file);

    File getMainFile();

    File getTempFile();

    File getCoverFile();

    File getAudioFile();

    void clear();

    void delete();

    void commit();

    File getOutputFile();

    File getThumbFile();

    File getMetaFile();

    File getLogFile();

    File getExportFile();

    File getBackupFile();

    File getSnapshotFile();
}
