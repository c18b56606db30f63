/*
 * An upload job that starts as soon as it is constructed. It creates an SDK uploader for the local
 * creation and stores it on the VideoUploader. It then wires UploadListener and UploadEventLogger
 * to it, applies trace ID, poster, path, encryption, merge and priority settings, and starts it.
 * Results arrive later through UploadListener, which completes or fails this task; any exception
 * during setup fails the task at once.
 */
package com.ss.android.ugc.aweme.shortvideo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.account.model.IAccountUser;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;
import com.ss.android.ugc.aweme.property.MaxFansCount;
import com.ss.android.ugc.aweme.shortvideo.model.VideoCreation;
import com.ss.android.ugc.aweme.shortvideo.upload.UploadHelper;

import java.util.HashMap;
import java.util.TreeMap;

public final class VideoUploadTask extends ProgressSource<VideoCreation> {
    public static ChangeQuickRedirect patchRedirect;
    final LocalVideoCreation creation;
    final UploadVideoConfig config;
    final String externValue;
    final String pathName;
    final float poster;
    final String traceId;
    /**
     * The created SDK uploader is stored in this object's ttUploader field, and UploadListener and
     * the setup below reach it there.
     */
    final VideoUploader uploader;

    VideoUploadTask(VideoUploader videoUploader, String name, LocalVideoCreation localVideoCreation, UploadVideoConfig uploadVideoConfig, String externValue, String traceId, float poster, String pathName) {
        super(name);
        this.uploader = videoUploader;
        this.creation = localVideoCreation;
        this.config = uploadVideoConfig;
        this.externValue = externValue;
        this.traceId = traceId;
        this.poster = poster;
        this.pathName = pathName;
        try {
            // If creation throws, the task fails and no other setup runs; there is no uploader to
            // close.
            this.uploader.ttUploader = UploadHelper.createUploader(this.creation);
        } catch (Exception e5) {
            fail(e5);
            return;
        }
        try {
            // Both listeners are set before start() at the end of this block, so the SDK has them
            // once it runs.
            this.uploader.ttUploader.setListener(new UploadListener(this));
            this.uploader.ttUploader.setAbstractListener(new UploadEventLogger(this));
            HashMap hashMap = new HashMap(1);
            hashMap.put(Integer.valueOf(69), this.traceId);
            this.uploader.ttUploader.setTraceIDConfig(hashMap);
            this.uploader.ttUploader.setPoster(this.poster);
            this.uploader.ttUploader.setPathName(this.pathName);
            // Encryption is set only when preUploadEncryptionMode is positive and no patch claims
            // this step. Merge upload can be enabled only inside that same branch.
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 170888).isSupported && this.uploader.preUploadEncryptionMode > 0) {
                this.uploader.ttUploader.setPreUploadEncryptionMode(this.uploader.preUploadEncryptionMode);
                if (this.uploader.mergeUploadEnabled) {
                    this.uploader.ttUploader.allowMergeUpload();
                }
            }
            // Priority is sent only when MaxFansCount is positive, which also keeps the division
            // below from dividing by zero.
            int value = MaxFansCount.getValue();
            if (value > 0) {
                IAccountUser user = AppContextHolder.accountUserService.getCurrentUser();
                // With no current user, the follower count is 0, which gives priority 0.
                int followerCount = user != null ? user.getFollowerCount() : 0;
                TreeMap treeMap = new TreeMap();
                // upload priority grows with the user's share of MaxFansCount, capped at 100
                double count = 1.0d * ((double) followerCount);
                double maxCount = (double) value;
                // For example, 2,500 followers against a value of 10,000 gives round(25.0) = 25.
                // 30,000 followers would give 300, which is clamped to 100.
                treeMap.put("priority", Long.valueOf(Math.min(Math.round((count / maxCount) * 100.0d), 100)));
                this.uploader.ttUploader.setCustomConfig(treeMap);
            }
            this.uploader.ttUploader.start();
        } catch (Exception e3) {
            // On a setup error after creation, the uploader is closed and the same exception is
            // rethrown into the inner catch, so the task fails with the original error. If close
            // itself throws, that exception fails the task instead.
            try {
                this.uploader.ttUploader.close();
                throw e3;
            } catch (Exception e4) {
                fail(e4);
            }
        }
    }
}
