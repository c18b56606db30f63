/*
 * Deletes the files a publish left on disk, run off the main thread through
 * PublishStateManager.cleanupInBackground. call() removes the main file at path, the session's WAV
 * file when payload is an EditSession, and the cache entry that MediaFile maps from the same path.
 */
package com.ss.android.ugc.aweme.story.shootvideo.publish.upload;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.shortvideo.cache.MediaFile;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;
import com.ss.android.ugc.aweme.video.VideoFileUtils;
import com.ss.android.ugc.tools.utils.FileUtils;

import java.io.File;
import java.util.concurrent.Callable;

public final class DeleteUploadFilesTask implements Callable {

    public static ChangeQuickRedirect changeRedirect;

    private final String path;
    private final Object payload;

    DeleteUploadFilesTask(String path, Object payload) {
        this.path = path;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        // When the redirect in changeRedirect handles this call, its result is returned and no
        // file is touched.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 189942);
        if (result.isSupported) {
            return result.result;
        }
        String path = this.path;
        Object payload = this.payload;
        PatchProxyResult deleteResult = PatchProxy.proxy(new Object[]{path, payload}, null, PublishStateManager.changeRedirect, true, 189949);
        if (deleteResult.isSupported) {
            return (Void) deleteResult.result;
        }
        // An empty or null path skips all deletion, including the WAV file, and call returns null.
        if (!TextUtils.isEmpty(path)) {
            VideoFileUtils.deleteFile(path);
            if (payload != null && payload instanceof EditSession) {
                EditSession session = (EditSession) payload;
                if (!TextUtils.isEmpty(session.getWavFile())) {
                    VideoFileUtils.deleteFile(session.getWavFile());
                }
            }
            // The cache path is derived from the original path, so it is removed even when the
            // payload is not an EditSession.
            FileUtils.delete(new File(MediaFile.getCachePath(path)));
        }
        return null;
    }
}
