/*
 * Wraps a MediaFileSource behind a Parcelable handle. The static factories build a
 * MediaFileSourceImpl, set its mode, names and prefixes, wrap it, and then point the source's
 * mediaFile field back at the new wrapper. Most methods first call PatchProxy.proxy and return its
 * result, or just exit, when it reports isSupported; otherwise they forward to the source.
 * Parcelling writes only the source, and the Parcel constructor restores the back-reference after
 * reading it. getCachePath and generateFileName are standalone helpers that name files from a hash
 * or from the current time.
 */
package com.ss.android.ugc.aweme.shortvideo.cache;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Parcelable.Creator;

import com.bytedance.common.utility.DigestUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class MediaFile implements Parcelable {
    /**
     * Passed to every PatchProxy.proxy call in the outer class: static methods pass null as the
     * target and true as the static flag, instance methods pass this and false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The only delegate for every file operation; the source's mediaFile field points back at this
     * wrapper, so the two reference each other.
     */
    public final MediaFileSource source;

    /**
     * Does not link the source back; each factory sets source.mediaFile itself right after calling
     * this.
     */
    private MediaFile(MediaFileSource source) {
        this.source = source;
    }

    public MediaFile(Parcel source) {
        // Reads with MediaFileSource's class loader and must mirror the single writeParcelable in
        // writeToParcel exactly.
        this.source = source.readParcelable(MediaFileSource.class.getClassLoader());
        // Only a MediaFileSourceImpl has the mediaFile back-reference, so any other source type is
        // kept as read without relinking.
        if (this.source instanceof MediaFileSourceImpl) {
            ((MediaFileSourceImpl) this.source).mediaFile = this;
        }
    }

    public static MediaFile createEmpty() {
        // When the proxy reports isSupported, its result replaces the whole body; the same check
        // opens most methods in this class.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 171151);
        if (proxyResult.isSupported) {
            return (MediaFile) proxyResult.result;
        }
        // Mode, names, prefixes and paths stay at whatever defaults MediaFileSourceImpl gives
        // them.
        MediaFileSourceImpl source = new MediaFileSourceImpl();
        MediaFile file = new MediaFile(source);
        source.mediaFile = file;
        return file;
    }

    /**
     * Name-based mode: resultPath is derived from result by getCachePath, so the same result name
     * always maps to the same path.
     */
    public static MediaFile createWithNames(String result, String audioResult, String resultPrefix, String audioResultPrefix) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result, audioResult, resultPrefix, audioResultPrefix}, null, changeQuickRedirect, true, 171131);
        if (proxyResult.isSupported) {
            return (MediaFile) proxyResult.result;
        }
        MediaFileSourceImpl source = new MediaFileSourceImpl();
        // Mode 1 marks the name-based source; createWithoutPath uses 0, and createEmpty sets no
        // mode at all.
        source.mode = 1;
        source.result = result;
        source.audioResult = audioResult;
        source.resultPrefix = resultPrefix;
        source.audioResultPrefix = audioResultPrefix;
        // Only result is hashed into a path; audioResult and both prefixes are stored unchanged.
        source.resultPath = getCachePath(result);
        MediaFile file = new MediaFile(source);
        source.mediaFile = file;
        return file;
    }

    public static String getCachePath(String name) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{name}, null, changeQuickRedirect, true, 171142);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Hashing turns any name, even one with path separators, into a fixed-form file name after
        // the configured prefix; equal names give equal paths.
        String fileName = DigestUtils.md5Hex(name);
        return ShortVideoConfig.hashedFilePrefix + fileName;
    }

    public static MediaFile createWithoutPath(String unused1, String unused2, String resultPrefix, String audioResultPrefix) {
        // The first two arguments are never read: the proxy gets nulls in their place, and the
        // source's result and audioResult are set to null below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{null, null, resultPrefix, audioResultPrefix}, null, changeQuickRedirect, true, 171147);
        if (proxyResult.isSupported) {
            return (MediaFile) proxyResult.result;
        }
        MediaFileSourceImpl source = new MediaFileSourceImpl();
        // With no result name, no resultPath is set here, unlike createWithNames.
        source.mode = 0;
        source.result = null;
        source.audioResult = null;
        source.resultPrefix = resultPrefix;
        source.audioResultPrefix = audioResultPrefix;
        MediaFile file = new MediaFile(source);
        source.mediaFile = file;
        return file;
    }

    /**
     * Rebuilds through the Parcel constructor, so unparcelled instances get the same
     * back-reference as factory-made ones.
     */
    public static final Creator<MediaFile> CREATOR =
            new Creator<MediaFile>() {
                // A field separate from the outer class's, used only by createFromParcel's proxy
                // check.
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public MediaFile createFromParcel(Parcel source) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 171120);
                    if (proxyResult.isSupported) {
                        return (MediaFile) proxyResult.result;
                    }
                    return new MediaFile(source);
                }

                @Override
                public MediaFile[] newArray(int size) {
                    // No proxy check here; returns an array of nulls of the requested size.
                    return new MediaFile[size];
                }
            };

    public static String generateFileName() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 171136);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A new formatter is built on each call, in the default locale: eight date digits, an
        // underscore, then six time digits. Names are unique only to the second, so two calls
        // within the same second return the same string.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        return ShortVideoConfig.datedFilePrefix + dateFormat.format(new Date());
    }

    //region Public API

    public void setCallback(FileCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 171153).isSupported) {
            return;
        }
        // Forwarded unchanged; when the callback fires is decided by the source.
        source.setCallback(callback);
    }

    /**
     * Set target file.
     *
     * @param file the target file
     */
    public void setFile(File file) {
        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 171127).isSupported) {
            return;
        }
        // Forwarded to the source; the wrapper keeps no file state of its own.
        source.setFile(file);
    }

    /**
     * @return the temp file
     */
    public File getTempFile() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 171138);
        if (proxyResult.isSupported) {
            return (File) proxyResult.result;
        }
        return source.getTempFile();
    }

    /** The workspace's video: a concatenated clip copied in is kept as its main file. */
    public File getConcatVideoFile() {
        // Same source call as getCacheFile, but with no proxy check first.
        return source.getMainFile();
    }

    /** The workspace's audio, kept as its audio file. */
    public File getConcatAudioFile() {
        // Same source call as getAudioFile, without the proxy check.
        return source.getAudioFile();
    }

    /** The folder the workspace's files are kept in, where the editor keeps its own. */
    public File getEditDir() {
        // getParentFile returns null when the main file's path has no parent part, so callers can
        // receive null.
        return source.getMainFile().getParentFile();
    }

    /**
     * @return the cover file
     */
    public File getCoverFile() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 171150);
        if (proxyResult.isSupported) {
            return (File) proxyResult.result;
        }
        return source.getCoverFile();
    }

    /**
     * @return the audio file
     */
    public File getAudioFile() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 171133);
        if (proxyResult.isSupported) {
            return (File) proxyResult.result;
        }
        return source.getAudioFile();
    }

    @Override
    public int describeContents() {
        // Declares no special contents, such as file descriptors, in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 171155).isSupported) {
            return;
        }
        // Writes only the source, since the wrapper holds no other state; the Parcel constructor
        // reads exactly this one parcelable back.
        dest.writeParcelable(source, flags);
    }

    /**
     * @return the cache file
     */
    public File getCacheFile() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 171122);
        if (proxyResult.isSupported) {
            return (File) proxyResult.result;
        }
        // The cache file is the source's main file, the same file that getConcatVideoFile and
        // getEditDir use.
        return source.getMainFile();
    }

    /**
     * clear, delete and commit add no logic of their own; after the proxy check each only forwards
     * to the source.
     */
    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 171130).isSupported) {
            return;
        }
        source.clear();
    }

    public void delete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 171125).isSupported) {
            return;
        }
        source.delete();
    }

    public void commit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 171137).isSupported) {
            return;
        }
        source.commit();
    }

    /**
     * @return the output file
     */
    public File getOutputFile() {
        // This getter and every one after it returns the source's file unchanged once the proxy
        // check falls through.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 171152);
        if (proxyResult.isSupported) {
            return (File) proxyResult.result;
        }
        return source.getOutputFile();
    }

    /**
     * @return the thumb file
     */
    public File getThumbFile() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 171144);
        if (proxyResult.isSupported) {
            return (File) proxyResult.result;
        }
        return source.getThumbFile();
    }

    /**
     * @return the meta file
     */
    public File getMetaFile() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 171135);
        if (proxyResult.isSupported) {
            return (File) proxyResult.result;
        }
        return source.getMetaFile();
    }

    /**
     * @return the log file
     */
    public File getLogFile() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 171146);
        if (proxyResult.isSupported) {
            return (File) proxyResult.result;
        }
        return source.getLogFile();
    }

    /**
     * @return the export file
     */
    public File getExportFile() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 171139);
        if (proxyResult.isSupported) {
            return (File) proxyResult.result;
        }
        return source.getExportFile();
    }

    /**
     * @return the backup file
     */
    public File getBackupFile() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 171121);
        if (proxyResult.isSupported) {
            return (File) proxyResult.result;
        }
        return source.getBackupFile();
    }

    /**
     * @return the snapshot file
     */
    public File getSnapshotFile() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 171141);
        if (proxyResult.isSupported) {
            return (File) proxyResult.result;
        }
        return source.getSnapshotFile();
    }

    //endregion
}
