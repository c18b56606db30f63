/*
 * Uploads a story's output file and reports the result through a future, for videos here and for
 * photos through PhotoSynthesizer, which calls the same upload. The synthesis result gives the
 * path, upload checks that a file is there, then starts an uploader whose listener completes the
 * future. On success the future holds the creation it was given; on failure it holds an exception.
 */
package com.ss.android.ugc.aweme.story.shootvideo.publish.upload;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.SynthetiseResult;
import com.ss.android.ugc.aweme.shortvideo.model.VideoCreation;
import com.ss.ttuploader.TTVideoInfo;
import com.ss.ttuploader.TTVideoUploader;
import com.ss.ttuploader.TTVideoUploaderListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Publishes a story video: uploads the synthesized file (the result's outputFile) through the
 * upload service and completes with the creation once it is up. No file, or a failed upload, fails
 * the future. extra is the publish's own data and is not read here.
 */
public class MovieSynthesizer {
    public static ChangeQuickRedirect changeRedirect;

    public ListenableFuture<VideoCreation> synthesize(Object extra, VideoCreation creation, SynthetiseResult synthResult) {
        // A null result gives a null path, which upload turns into a failed future instead of a
        // thrown error.
        return upload(synthResult == null ? null : synthResult.outputFile, creation);
    }

    static ListenableFuture<VideoCreation> upload(String path, final VideoCreation creation) {
        final SettableFuture<VideoCreation> future = SettableFuture.create();
        // A null path, a directory or a missing file fails at once, before any uploader is made;
        // the message is the path, or "null".
        if (path == null || !new File(path).isFile()) {
            future.setException(new FileNotFoundException(String.valueOf(path)));
            return future;
        }
        final TTVideoUploader uploader = new TTVideoUploader();
        uploader.setPathName(path);
        uploader.setListener(new TTVideoUploaderListener() {
            @Override
            public String getStringFromExtern(int key) {
                return "";
            }

            @Override
            public int videoUploadCheckNetState(int errorCode, int tryCount) {
                return 1;
            }

            @Override
            public void onUploadVideoStage(int stage, long timestamp) {
            }

            @Override
            public void onLog(int what, int code, String message) {
            }

            @Override
            public void onNotify(int what, long parameter, TTVideoInfo info) {
                // Only the done and fail notices complete the future; every other notice is
                // ignored. The uploader is closed in both branches before the future completes.
                if (what == TTVideoUploader.NOTIFY_DONE) {
                    uploader.close();
                    future.set(creation);
                } else if (what == TTVideoUploader.NOTIFY_FAIL) {
                    uploader.close();
                    // The error code comes from info, or from the notice's parameter when info is
                    // null.
                    future.setException(new IOException("upload failed: " + (info == null ? parameter : info.mErrcode)));
                }
            }
        });
        uploader.start();
        // This returns while the upload is still running; the listener completes the future later.
        return future;
    }
}
