/*
 * Receives the upload SDK's callbacks for one VideoUploadTask and turns them into task state.
 * Notifications complete, fail or advance the task. Log messages go to TtmnErrorReporter, network
 * checks go to NetStateChecker with the task's config, and extern string requests get the task's
 * externValue.
 */
package com.ss.android.ugc.aweme.shortvideo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiServerException;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;
import com.ss.android.ugc.aweme.shortvideo.upload.NetStateChecker;
import com.ss.android.ugc.aweme.shortvideo.upload.report.TtmnErrorReporter;
import com.ss.android.ugc.aweme.utils.VideoInfoUtils;
import com.ss.ttuploader.TTVideoInfo;
import com.ss.ttuploader.TTVideoUploaderListener;

public final class UploadListener implements TTVideoUploaderListener {
    public static ChangeQuickRedirect patchRedirect;
    final VideoUploadTask task;

    UploadListener(VideoUploadTask videoUploadTask) {
        this.task = videoUploadTask;
    }

    /**
     * Returns the same externValue whatever key is asked for.
     */
    public final String getStringFromExtern(int i) {
        return this.task.externValue;
    }

    public final int videoUploadCheckNetState(int i, int i2) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, patchRedirect, false, 170886);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Both SDK arguments are ignored; the check always uses the task config and the label
        // "SerialUpload".
        return NetStateChecker.checkNetState(this.task.config, "SerialUpload");
    }

    /**
     * Stage reports are ignored.
     */
    public final void onUploadVideoStage(int i, long j) {
    }

    public final void onLog(int i, int i2, String message) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), message}, this, patchRedirect, false, 170884).isSupported) {
            return;
        }
        TtmnErrorReporter.report(i, message);
    }

    /**
     * Dispatches on the notify code. Codes 0 and 2 first close the SDK uploader held by the task's
     * VideoUploader, then succeed or fail the task. Code 1 passes j, narrowed to int, as progress.
     * Any other code does nothing.
     */
    public final void onNotify(int i, long j, TTVideoInfo videoInfo) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), new Long(j), videoInfo}, this, patchRedirect, false, 170885).isSupported) {
            return;
        } else if (i == 0) {
            this.task.uploader.ttUploader.close();
            this.task.succeed(VideoInfoUtils.fromVideoInfo(videoInfo));
        } else if (i == 2) {
            this.task.uploader.ttUploader.close();
            // A null videoInfo, or any error code other than 30411, gives a generic failure. Only
            // 30411 fails the task with an ApiServerException carrying that code and a message
            // string from the app resources.
            if (videoInfo == null || videoInfo.mErrcode != 30411L) {
                this.task.fail(new IllegalArgumentException("upload failed."));
            } else {
                this.task.fail(new ApiServerException((int) videoInfo.mErrcode).setErrorMsg(AppContextHolder.context.getResources().getString(2131572823)));
            }
        } else if (i == 1) {
            this.task.setProgress((int) j);
        }
    }
}
