/*
 * Deferred cleanup for an edit session's extracted frames. When run, it clears the contents of the
 * frames directory and then removes the directory path itself.
 */
package com.ss.android.ugc.aweme.shortvideo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;
import com.ss.android.ugc.aweme.video.VideoFileUtils;

import java.util.concurrent.Callable;

public final class ExtractFramesCleanup implements Callable<Object> {
    public static ChangeQuickRedirect changeRedirect;

    /**
     * Declared as Object but cast to EditSession in call(). Any other type throws
     * ClassCastException when the callable runs.
     */
    private final Object editModel;

    ExtractFramesCleanup(Object editModel) {
        this.editModel = editModel;
    }

    @Override
    public final Object call() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 170546);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        Object obj = this.editModel;
        PatchProxyResult uploaderResult = PatchProxy.proxy(new Object[]{obj}, null, OriginFramesUploader.changeRedirect, true, 170563);
        if (uploaderResult.isSupported) {
            return uploaderResult.result;
        }
        // Assumes extractFramesModel is set. A null model throws NullPointerException here, before
        // anything is deleted.
        String framesDir = ((EditSession) obj).extractFramesModel.extractFramesDir;
        // The contents are cleared before the path itself is removed.
        VideoFileUtils.cleanDir(framesDir);
        VideoFileUtils.removeFile(framesDir);
        return null;
    }
}
